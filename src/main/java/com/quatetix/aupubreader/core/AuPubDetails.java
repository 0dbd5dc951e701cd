/*
 * Serializable pair of a length and a JSON string for publication details; the JSON must be
 * non-null in the constructor and setter, and toString returns it unchanged.
 */
package com.quatetix.aupubreader.core;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuPubDetails implements Serializable {
    private int length;
    private String detailsJson;

    public AuPubDetails() {
        // Mask 3 sets both bits, so this yields length 0 and detailsJson "".
        this(0, null, 3, null);
    }

    public AuPubDetails(int length, String detailsJson) {
        Intrinsics.checkNotNullParameter(detailsJson, "detailsJson");
        this.length = length;
        this.detailsJson = detailsJson;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public AuPubDetails(int length, String detailsJson, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults length to 0 and bit 2 defaults detailsJson to "", so a null detailsJson
        // passes only when bit 2 is set.
        this((mask & 1) != 0 ? 0 : length, (mask & 2) != 0 ? "" : detailsJson);
    }

    public final String getDetailsJson() {
        return this.detailsJson;
    }

    public final int getLength() {
        return this.length;
    }

    public final void setDetailsJson(String detailsJson) {
        Intrinsics.checkNotNullParameter(detailsJson, "<set-?>");
        this.detailsJson = detailsJson;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    @Override
    public String toString() {
        return this.detailsJson;
    }
}
