package app.tasks;

import java.util.concurrent.Executor;

/**
 * A unit of work that completes once, with a result, an exception or a cancellation
 * (written from the callers in app/tasks and app/callbacks).
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * TaskImpl throws here unless the task succeeded, so check isSuccessful first.
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * Each add returns this same task, so calls can be chained.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);
}
