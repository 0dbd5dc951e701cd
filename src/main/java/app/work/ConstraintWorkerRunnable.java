/*
 * Finishes a ConstraintTrackingWorker's result future once its inner work future is available.
 * While holding the worker's lock, run reads mAreConstraintsUnmet. It then either completes the
 * worker's future with Retry or links it to the inner future, so the result becomes whatever the
 * inner work produces.
 */
package app.work;

import androidx.work.ListenableWorker;
import legacy.work.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<ListenableWorker.Result> innerFuture;

    public ConstraintWorkerRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Holding mLock makes the flag check and the completion of mFuture one step for any other
        // code that synchronizes on the same lock, so the flag can't change between them.
        synchronized (this.worker.mLock) {
            ConstraintTrackingWorker constraintTrackingWorker = this.worker;
            // Retry when the constraints are no longer met, else hand over the inner future.
            if (constraintTrackingWorker.mAreConstraintsUnmet) {
                constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                constraintTrackingWorker.mFuture.setFuture(this.innerFuture);
            }
        }
    }
}
