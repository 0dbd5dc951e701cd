package app.flags;

import app.tasks.ContinuationDispatch;
import app.tasks.FailureDispatch;
import app.tasks.OnFailureListener;
import app.tasks.Task;

/**
 * Posted by a task dispatcher with the finished task. Kind 10: ContinuationDispatch completes its
 * task with the continuation's value (or its exception); kind 11: FailureDispatch tells its
 * listener the task's exception.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Task task;

    public IndexedRunnable(int kind, Object owner, Task task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Kind 10 completes dispatch.task once. The continuation's value, null included, becomes
        // its result, and a thrown exception becomes its failure.
        if (this.kind == 10) {
            ContinuationDispatch dispatch = (ContinuationDispatch) this.owner;
            Object value;
            try {
                value = dispatch.continuation.apply(this.task);
            } catch (Exception e) {
                dispatch.task.setException(e);
                return;
            }
            // Kept outside the try, so a throw from setResult is not followed by a second
            // completion.
            dispatch.task.setResult(value);
            return;
        }
        FailureDispatch dispatch = (FailureDispatch) this.owner;
        OnFailureListener listener;
        synchronized (dispatch.lock) {
            // The listener is called outside the lock.
            listener = dispatch.listener;
        }
        if (listener != null) {
            listener.onFailure(this.task.getException());
        }
    }
}
