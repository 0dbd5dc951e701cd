package app.callbacks;

import app.tasks.CancelDispatch;
import app.tasks.CompleteDispatch;
import app.tasks.Continuation;
import app.tasks.FailureDispatch;
import app.tasks.ForwardingTaskListener;
import app.tasks.SuccessContinuation;
import app.tasks.SuccessDispatch;
import app.tasks.Task;
import app.tasks.TaskImpl;
import app.tasks.Tasks;

/**
 * Runs once a task completed: index 8 tells a completion listener; 7 and 9 run a forwarding
 * listener's continuation (7 on the task, 9 on its result) and relay the task it returns.
 */
public final class TaskCallbackRunnable implements Runnable {
    public final Object listener;
    public final Task task;
    public final int index;

    public TaskCallbackRunnable(Object listener, Task task, int index) {
        this.listener = listener;
        this.task = task;
        this.index = index;
    }

    @Override
    public final void run() {
        if (this.index == 8) {
            CompleteDispatch complete = (CompleteDispatch) this.listener;
            synchronized (complete.lock) {
                if (complete.listener != null) {
                    complete.listener.onComplete(this.task);
                }
            }
            return;
        }
        ForwardingTaskListener forward = (ForwardingTaskListener) this.listener;
        TaskImpl source = (TaskImpl) this.task;
        if (this.index == 9 && !source.isSuccessful()) {
            if (source.isCanceled()) {
                forward.onCanceled();
            } else {
                forward.onFailure(source.exception);
            }
            return;
        }
        TaskImpl next;
        try {
            next = (TaskImpl) (this.index == 7 ? ((Continuation) forward.value).apply(source)
                    : ((SuccessContinuation) forward.value).continueWith(source.result));
        } catch (Exception e) {
            forward.onFailure(e);
            return;
        }
        if (next == null) {
            forward.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.listenerQueue.enqueue(new SuccessDispatch(Tasks.directExecutor, forward));
        next.listenerQueue.enqueue(new FailureDispatch(Tasks.directExecutor, forward));
        next.listenerQueue.enqueue(new CancelDispatch(Tasks.directExecutor, forward));
        synchronized (next.lock) {
            if (!next.complete) {
                return;
            }
        }
        next.listenerQueue.drain(next);
    }
}
