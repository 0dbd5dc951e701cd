/*
 * Serializable entry for one packed file with its offset, length and meta; the name is fixed at
 * construction while offset, length and meta can change later. Name and meta reject null in the
 * constructor, and meta also in its setter.
 */
package com.quatetix.aupubreader.core;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuPubFile implements Serializable {
    private final String name;
    private int offset;
    private int length;
    private AuPubMeta meta;

    public AuPubFile(String name, int offset, int length, AuPubMeta meta) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.name = name;
        this.offset = offset;
        this.length = length;
        this.meta = meta;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public AuPubFile(String name, int offset, int length, AuPubMeta meta, int mask, DefaultConstructorMarker marker) {
        // Name has no default, so bit 1 is never read and name is always passed through and
        // null-checked; bits 2, 4 and 8 reset offset, length and meta, so mask 14 gives 0, 0 and a
        // new AuPubMeta.
        this(name, (mask & 2) != 0 ? 0 : offset, (mask & 4) != 0 ? 0 : length, (mask & 8) != 0 ? new AuPubMeta() : meta);
    }

    public final int getLength() {
        return this.length;
    }

    public final AuPubMeta getMeta() {
        return this.meta;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setMeta(AuPubMeta meta) {
        Intrinsics.checkNotNullParameter(meta, "<set-?>");
        this.meta = meta;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        // For name "a.html", offset 10 and length 200 this prints "a.html from:10 len:200"; meta
        // is left out.
        return this.name + " from:" + this.offset + " len:" + this.length;
    }
}
