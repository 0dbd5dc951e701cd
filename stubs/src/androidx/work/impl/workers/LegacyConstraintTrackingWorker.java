// Stand-in for WorkManager 2.7's Java ConstraintTrackingWorker (2.10 rewrote it in Kotlin without these): its lock, unmet-constraints flag and result future.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class LegacyConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();
}
