/*
 * Hands a finished task's result to a success dispatcher's listener. It reads the listener under
 * the dispatcher's lock and calls it outside the lock.
 */
package app.callbacks;

import app.tasks.OnSuccessListener;
import app.tasks.SuccessDispatch;
import app.tasks.Task;

/**
 * Posted by a dispatcher with the finished task; kind 7: SuccessDispatch hands the result on.
 */
public final class IndexedTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Task task;

    public IndexedTaskRunnable(int kind, Object owner, Task task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        SuccessDispatch dispatch = (SuccessDispatch) this.owner;
        OnSuccessListener listener;
        // The listener is read under the dispatcher's lock because it can be cleared concurrently;
        // null skips the call.
        synchronized (dispatch.lock) {
            listener = dispatch.listener;
        }
        if (listener != null) {
            // TaskImpl.getResult throws for an incomplete, cancelled or failed task, so this
            // runnable must only be posted after a success.
            listener.onSuccess(this.task.getResult());
        }
    }
}
