/*
 * Analytics event named download that carries a sku as its single parameter.
 */
package app.events;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvent;

public final class DownloadEvent implements AnalyticsEvent {
    public final String sku;

    public DownloadEvent(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.sku = sku;
    }

    @Override
    public final HashMap<String, String> getParams() {
        // Builds a fresh map on every call, so a caller can modify it without touching the event.
        return MapsKt.hashMapOf(new Pair<>("sku", this.sku));
    }

    @Override
    public final String getName() {
        return "download";
    }
}
