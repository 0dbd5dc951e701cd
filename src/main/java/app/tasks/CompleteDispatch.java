/*
 * Posts a completion callback on the given executor for every dispatched task, whatever its
 * outcome, as long as a complete listener is still set. The null check happens under the lock. The
 * runnable, which receives this object and the task, is posted after the lock is released.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompleteDispatch implements TaskListener {
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnCompleteListener listener;
    public final Object lock = new Object();

    public CompleteDispatch(Executor executor, OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override // app.tasks.TaskListener
    public final void dispatch(Task task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new app.callbacks.TaskCallbackRunnable(this, task, 8));
    }
}
