package app.flags;

import androidx.collection.ArrayMap;

/**
 * Counts the ads on screen by id, with the time each became visible and when the first one did.
 */
public final class AdTracker extends BaseEnvironment {
    public final ArrayMap<String, Integer> visibleCounts = new ArrayMap<>();
    public final ArrayMap<String, Long> visibleSince = new ArrayMap<>();
    public long firstVisibleTime;

    public AdTracker(AppRuntime runtime) {
        super(runtime);
    }
}
