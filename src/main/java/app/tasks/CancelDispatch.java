/*
 * Forwards a finished task to a canceled listener on the given executor, but only when the task
 * was canceled. The listener is checked for null under the lock. The posted runnable is built from
 * this object rather than from the listener itself.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CancelDispatch implements TaskListener {
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnCanceledListener canceledListener;
    public final Object lock = new Object();

    public CancelDispatch(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.canceledListener = onCanceledListener;
    }

    @Override // app.tasks.TaskListener
    public final void dispatch(Task task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.canceledListener == null) {
                    return;
                }
            }
            // The runnable is posted after the synchronized block ends, so the executor never runs
            // it while the lock is held.
            this.executor.execute(new app.callbacks.CallbackRunnable(this, 3));
        }
    }
}
