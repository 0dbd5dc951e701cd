/*
 * Combines the outcomes of totalCount tasks into one target task. Each success, failure or
 * cancellation is counted under the lock. Once the counts add up to totalCount, the target is
 * completed: with an ExecutionException if any task failed, otherwise canceled if any was
 * canceled, otherwise with a null result. The exception kept is the one from the most recent
 * failure.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class WhenAllCounter<T> implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final TaskImpl task;
    public final int totalCount;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public int successCount = 0;
    @GuardedBy("lock")
    public int failureCount = 0;
    @GuardedBy("lock")
    public int cancelCount = 0;
    @GuardedBy("lock")
    public Exception exception = null;
    @GuardedBy("lock")
    public boolean cancelled = false;

    public WhenAllCounter(int totalCount, TaskImpl task) {
        this.totalCount = totalCount;
        this.task = task;
    }

    /**
     * Callers must hold the lock, as each callback here does. The target completes only on the
     * report that makes the sum equal totalCount. With three tasks where one fails, one is
     * canceled and one succeeds, the third report sets "1 out of 3 underlying tasks failed",
     * because a failure takes precedence over cancellation.
     */
    @GuardedBy("lock")
    public final void checkCompletion() {
        int reportedCount = this.successCount + this.failureCount + this.cancelCount;
        int totalCount = this.totalCount;
        if (reportedCount == totalCount) {
            if (this.exception != null) {
                TaskImpl task = this.task;
                int failureCount = this.failureCount;
                StringBuilder sb = new StringBuilder();
                sb.append(failureCount);
                sb.append(" out of ");
                sb.append(totalCount);
                sb.append(" underlying tasks failed");
                task.setException(new ExecutionException(sb.toString(), this.exception));
                return;
            }
            if (this.cancelled) {
                this.task.setCanceled();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override // app.tasks.OnCanceledListener
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override // app.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = exception;
            checkCompletion();
        }
    }

    @Override // app.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
