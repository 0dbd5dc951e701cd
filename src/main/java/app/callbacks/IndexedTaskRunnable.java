package app.callbacks;

import app.tasks.SuccessDispatch;
import app.tasks.Task;
import app.tasks.TaskImpl;

/**
 * Hands a successful task's result to the dispatch's success listener, under the dispatch's lock.
 */
public final class IndexedTaskRunnable implements Runnable {
    public final SuccessDispatch dispatch;
    public final Task task;

    public IndexedTaskRunnable(int index, SuccessDispatch dispatch, Task task) {
        this.dispatch = dispatch;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.dispatch.lock) {
            if (this.dispatch.listener != null) {
                this.dispatch.listener.onSuccess(((TaskImpl) this.task).result);
            }
        }
    }
}
