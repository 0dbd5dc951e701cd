/*
 * Lets producer code complete the task it owns. The try methods set the outcome under the task's
 * lock only if the task has none yet, so the first completion wins. They then drain the task's
 * listener queue.
 */
package app.tasks;

public final class TaskCompletionSource<TResult> {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(TResult result) {
        this.task.setResult(result);
    }

    public final void trySetResultRaw(Object result) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
        }
        // Draining after the synchronized block ends means listeners never run while task.lock is
        // held.
        task.listenerQueue.drain(task);
    }

    /**
     * Returns false and leaves the task unchanged if it was already completed; returns true when
     * this exception became the outcome.
     */
    public final boolean trySetException(Exception exception) {
        TaskImpl task = this.task;
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.drain(task);
        return true;
    }
}
