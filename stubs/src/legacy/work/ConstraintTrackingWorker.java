// Stand-in for WorkManager 2.7's ConstraintTrackingWorker (Java): the served
// androidx.work.impl.workers.ConstraintTrackingWorker (2.10, coroutines) no longer has the lock,
// the unmet-constraints flag and the settable result future that app/work reads. Extends
// androidx.work.ListenableWorker and hands startWork the future.
package legacy.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Hands back the future and starts no delegate, unlike WorkManager.
     */
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        return mFuture;
    }
}
