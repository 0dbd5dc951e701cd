/*
 * Records, as a deferred task, that one ad became visible at a given time, updating counters kept
 * on the tracker. The constructor captures the tracker, ad id and timestamp, and run checks the
 * tracker's state before updating its count and start-time maps.
 */
package app.flags;

import com.google.android.gms.common.internal.Preconditions;

public final class AdVisibilityUpdater implements Runnable {
    public final AdTracker tracker;
    public final String adId;
    public final long timestamp;

    public AdVisibilityUpdater(AdTracker tracker, String adId, long timestamp) {
        this.tracker = tracker;
        this.adId = adId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdTracker tracker = this.tracker;
        String adId = this.adId;
        long timestamp = this.timestamp;
        tracker.checkState();
        Preconditions.checkNotEmpty(adId);
        // An empty count map means no ad is counted yet, so this timestamp becomes the tracker's
        // first visible time.
        if (tracker.visibleCounts.isEmpty()) {
            tracker.firstVisibleTime = timestamp;
        }

        Integer counter = (Integer) tracker.visibleCounts.getOrDefault(adId, null);
        if (counter != null) {
            tracker.visibleCounts.put(adId, counter + 1);
        } else if (tracker.visibleCounts.size >= 100) {
            tracker.runtime.getLogger().notices.log("Too many ads visible");
        } else {
            tracker.visibleCounts.put(adId, 1);
            tracker.visibleSince.put(adId, timestamp);
        }
    }
}
