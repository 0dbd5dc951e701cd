package app.flags;

import androidx.collection.ArrayMap;

/**
 * Counts the ads shown per ad id and the time each became visible (AdVisibilityUpdater).
 */
public final class AdTracker extends BaseEnvironment {
    public final Counts visibleCounts = new Counts();
    public final ArrayMap<String, Long> visibleSince = new ArrayMap<>();
    public long firstVisibleTime;

    public AdTracker(AppRuntime runtime) {
        super(runtime);
    }

    /**
     * Visible count per ad id; size is the number of ids, kept as each id is put.
     */
    public static final class Counts extends ArrayMap<String, Object> {
        /**
         * Only put refreshes this field, so it reflects size() as of the last put.
         */
        public int size;

        @Override
        public Object put(String key, Object value) {
            // Putting an existing key replaces its value and leaves the count unchanged.
            Object previous = super.put(key, value);
            this.size = size();
            return previous;
        }
    }
}
