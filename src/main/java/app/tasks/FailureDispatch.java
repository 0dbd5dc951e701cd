/*
 * Posts a failure callback on the given executor only for tasks that failed, meaning tasks that
 * were neither successful nor canceled.
 */
package app.tasks;

import app.flags.IndexedRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class FailureDispatch implements TaskListener {
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnFailureListener listener;
    public final Object lock = new Object();

    public FailureDispatch(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override // app.tasks.TaskListener
    public final void dispatch(Task task) {
        // Testing the outcome first means successful and canceled tasks return without taking the
        // lock.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // The listener is checked for null under the lock, but the runnable is posted after the
        // lock is released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new IndexedRunnable(11, this, task));
    }
}
