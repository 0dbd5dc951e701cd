package app.flags;

import app.tasks.ContinuationDispatch;
import app.tasks.FailureDispatch;
import app.tasks.Task;
import app.tasks.TaskImpl;

/**
 * Runs once a task completed: index 11 tells a failure listener, 10 completes a continuation's
 * task with what the continuation makes of the task.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object dispatch;
    public final Task task;

    public IndexedRunnable(int index, Object dispatch, Task task) {
        this.index = index;
        this.dispatch = dispatch;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.index == 11) {
            FailureDispatch failure = (FailureDispatch) this.dispatch;
            synchronized (failure.lock) {
                if (failure.listener != null) {
                    failure.listener.onFailure(((TaskImpl) this.task).exception);
                }
            }
            return;
        }
        ContinuationDispatch continuation = (ContinuationDispatch) this.dispatch;
        if (this.task.isCanceled()) {
            continuation.task.setCanceled();
            return;
        }
        try {
            continuation.task.setResult(continuation.continuation.apply(this.task));
        } catch (Exception e) {
            continuation.task.setException(e);
        }
    }
}
