package app.tasks;

/**
 * The task a TaskCompletionSource completes: the first completion wins, then its listeners drain.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    public boolean complete;
    public volatile boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public final void setResult(Object result) {
        complete(result, null, false);
    }

    public final void setException(Exception exception) {
        complete(null, exception, false);
    }

    public final void setCanceled() {
        complete(null, null, true);
    }

    private void complete(Object result, Exception exception, boolean canceled) {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        this.listenerQueue.drain(this);
    }
}
