/*
 * A task completed once from outside, by setResult, setException or setCanceled, that runs
 * listeners queued on it. The four state fields change together under lock in complete, and every
 * getter reads them under the same lock, so a reader sees one consistent outcome. complete drains
 * listenerQueue after setting the state. Adding a listener to an already complete task drains the
 * queue at once.
 */
package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * The task that TaskCompletionSource completes; listeners queued on it run once it is complete.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    @GuardedBy("lock")
    public boolean complete;
    @GuardedBy("lock")
    public boolean canceled;
    @GuardedBy("lock")
    public Object result;
    @GuardedBy("lock")
    public Exception exception;

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A null result still counts as success; only cancellation or a stored exception makes
            // a complete task unsuccessful.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final TResult getResult() {
        synchronized (this.lock) {
            // Checks run in order: incomplete, then cancelled, then failed. For example, a failed
            // task throws a RuntimeException wrapping its stored exception.
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return (TResult) this.result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * The result may be null; the task still counts as successful.
     */
    public final void setResult(Object result) {
        complete(result, null, false);
    }

    public final void setException(Exception exception) {
        // A null exception would leave exception null, and isSuccessful would then report the
        // failure as a success.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        complete(null, exception, false);
    }

    public final void setCanceled() {
        complete(null, null, true);
    }

    private void complete(Object result, Exception exception, boolean canceled) {
        synchronized (this.lock) {
            // A second completion of any kind throws, so callers must complete the task exactly
            // once.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        // Runs outside the lock, so the queue's work does not hold up threads reading the task's
        // state.
        this.listenerQueue.drain(this);
    }

    private Task<TResult> add(TaskListener listener) {
        // Enqueued before the completion check. If complete runs between these two steps, its own
        // drain picks the listener up, so it is not missed.
        this.listenerQueue.enqueue(listener);
        synchronized (this.lock) {
            if (!this.complete) {
                return this;
            }
        }
        // Already complete, so no later complete call will drain; drain now for the listener just
        // added.
        this.listenerQueue.drain(this);
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        // Wraps the listener with its executor, so the listener runs on that executor rather than
        // the completing thread.
        return add(new SuccessDispatch(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new FailureDispatch(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new CancelDispatch(executor, listener));
    }
}
