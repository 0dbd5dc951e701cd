package app.tasks;

/**
 * Outcome of asynchronous work, read once it has completed.
 */
public abstract class Task<TResult> {
    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();
}
