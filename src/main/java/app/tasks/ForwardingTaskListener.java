/*
 * Copies the outcome of one task into another task. As a TaskListener, dispatch posts a runnable
 * with this object and the finished task, using variant 7 for kind 0 and variant 9 for any other
 * kind. As a success, failure and canceled listener, it passes the result, exception or
 * cancellation straight into the target task. In all three callbacks the kind makes no difference,
 * because both branches act on the same target.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ForwardingTaskListener implements OnSuccessListener, OnFailureListener, OnCanceledListener, TaskListener {
    public final Executor executor;
    // Selects which runnable variant is posted on dispatch
    public final int kind;
    public final Object value;
    public final TaskImpl task;

    public ForwardingTaskListener(Executor executor, Object value, TaskImpl task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.value = value;
        this.task = task;
    }

    /**
     * The task's outcome is not checked here; the posted runnable receives the task in every case.
     */
    @Override // app.tasks.TaskListener
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new app.callbacks.TaskCallbackRunnable(this, task, 7));
                return;
            default:
                this.executor.execute(new app.callbacks.TaskCallbackRunnable(this, task, 9));
                return;
        }
    }

    @Override // app.tasks.OnCanceledListener
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                this.task.setCanceled();
                return;
            default:
                this.task.setCanceled();
                return;
        }
    }

    @Override // app.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        TaskImpl target;
        switch (this.kind) {
            case 0:
                target = this.task;
                break;
            default:
                target = this.task;
                break;
        }
        // The exception is passed on as received, without wrapping.
        target.setException(exception);
    }

    @Override // app.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                this.task.setResult(result);
                return;
            default:
                this.task.setResult(result);
                return;
        }
    }
}
