package app.tasks;

/**
 * Producer side of a task; listeners are notified after completion.
 */
public final class TaskCompletionSource<TResult> {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(TResult result) {
        this.task.setResult(result);
    }

    /**
     * First completion wins; later calls are ignored silently.
     */
    public final void trySetResultRaw(Object obj) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            if (taskImpl.complete) {
                return;
            }
            taskImpl.complete = true;
            taskImpl.result = obj;
        }
        // Listeners drain outside the lock so callbacks cannot deadlock against it.
        taskImpl.listenerQueue.drain(taskImpl);
    }

    /**
     * Returns false if the task had already completed; null is rejected before locking.
     */
    public final boolean trySetException(Exception exc) {
        TaskImpl taskImpl = this.task;
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (taskImpl.lock) {
            if (taskImpl.complete) {
                return false;
            }
            taskImpl.complete = true;
            taskImpl.exception = exc;
        }
        taskImpl.listenerQueue.drain(taskImpl);
        return true;
    }
}
