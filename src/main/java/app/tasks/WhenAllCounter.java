package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

/**
 * Completes the task once all totalCount inputs report, in whatever order.
 */
public final class WhenAllCounter<T> implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final TaskImpl task;
    public final int totalCount;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public int successCount = 0;
    @GuardedBy("mLock")
    public int failureCount = 0;
    @GuardedBy("mLock")
    public int cancelCount = 0;
    @GuardedBy("mLock")
    public Exception exception = null;
    @GuardedBy("mLock")
    public boolean cancelled = false;

    public WhenAllCounter(int i, TaskImpl taskImpl) {
        this.totalCount = i;
        this.task = taskImpl;
    }

    /**
     * Callers must hold lock; fires only when the three counts sum to totalCount.
     */
    @GuardedBy("mLock")
    public final void checkCompletion() {
        int i = this.successCount + this.failureCount + this.cancelCount;
        int i2 = this.totalCount;
        if (i == i2) {
            // Failure outranks cancellation, e.g. 1 failure and 1 cancel out of 3 yields an
            // ExecutionException "1 out of 3 underlying tasks failed".
            if (this.exception != null) {
                TaskImpl taskImpl = this.task;
                int i3 = this.failureCount;
                StringBuilder sb = new StringBuilder();
                sb.append(i3);
                sb.append(" out of ");
                sb.append(i2);
                sb.append(" underlying tasks failed");
                // Only the most recent exception is kept as the cause.
                taskImpl.setException(new ExecutionException(sb.toString(), this.exception));
                return;
            }
            if (this.cancelled) {
                this.task.setCanceled();
            } else {
                // Success carries no value; callers read individual results themselves.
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
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Overwrites any earlier exception.
            this.exception = exc;
            checkCompletion();
        }
    }

    @Override // app.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
