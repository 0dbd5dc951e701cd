/*
 * Posts a success callback on the given executor only for tasks that finished successfully, and
 * only if a success listener is still set. The listener is checked for null under the lock. The
 * runnable, which receives this object and the task, is posted after the lock is released.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class SuccessDispatch implements TaskListener {
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnSuccessListener listener;
    public final Object lock = new Object();

    public SuccessDispatch(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // app.tasks.TaskListener
    public final void dispatch(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new app.callbacks.IndexedTaskRunnable(7, this, task));
        }
    }
}
