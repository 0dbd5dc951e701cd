/*
 * Runs one step of a task chain on a dispatcher's executor. For kind 8 it reads the complete
 * listener under the dispatcher's lock and hands it the task. Otherwise it applies the relay's
 * continuation and subscribes the relay to the task the continuation returns. A throwing
 * continuation, or one that returns null, is reported to the relay as a failure.
 */
package app.callbacks;

import app.tasks.CompleteDispatch;
import app.tasks.Continuation;
import app.tasks.ForwardingTaskListener;
import app.tasks.OnCompleteListener;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.Tasks;

/**
 * Posted by a dispatcher with the finished task. Kind 8: CompleteDispatch tells its listener.
 * Kinds 7 and 9: ForwardingTaskListener runs its continuation (7: a Continuation given the task,
 * 9: a SuccessContinuation given the result) and relays the task it returns.
 */
public final class TaskCallbackRunnable implements Runnable {
    public final Object owner;
    public final Task task;
    public final int kind;

    public TaskCallbackRunnable(Object owner, Task task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 8 only notifies the listener and never touches a continuation.
        if (this.kind == 8) {
            CompleteDispatch dispatch = (CompleteDispatch) this.owner;
            OnCompleteListener listener;
            synchronized (dispatch.lock) {
                listener = dispatch.listener;
            }
            if (listener != null) {
                listener.onComplete(this.task);
            }
            return;
        }
        ForwardingTaskListener relay = (ForwardingTaskListener) this.owner;
        // Only kind 9 checks the outcome first, because a SuccessContinuation needs a result. A
        // cancelled task is relayed as a cancel and a failed one as its exception, without running
        // the continuation. Kind 7 passes the task on whatever its outcome.
        if (this.kind == 9) {
            if (this.task.isCanceled()) {
                relay.onCanceled();
                return;
            }
            if (!this.task.isSuccessful()) {
                relay.onFailure(this.task.getException());
                return;
            }
        }
        Task next;
        try {
            // Kind 7 gets the whole task; kind 9, having passed the checks above, gets the task's
            // result.
            next = this.kind == 7
                    ? (Task) ((Continuation) relay.value).apply(this.task)
                    : ((SuccessContinuation) relay.value).continueWith(this.task.getResult());
        } catch (Exception e) {
            // For example, a continuation that throws makes the relay fail with that exception,
            // and no next task is subscribed.
            relay.onFailure(e);
            return;
        }
        // A null task has nothing to subscribe to, so it becomes a failure here instead of a
        // NullPointerException at the next line.
        if (next == null) {
            relay.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The relay is registered for all three outcomes, so whichever one ends next is passed on.
        next.addOnSuccessListener(Tasks.directExecutor, relay);
        next.addOnFailureListener(Tasks.directExecutor, relay);
        next.addOnCanceledListener(Tasks.directExecutor, relay);
    }
}
