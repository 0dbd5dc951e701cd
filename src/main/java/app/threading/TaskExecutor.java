package app.threading;

/**
 * Runs work off the main thread (MainThreadExecutor).
 */
public interface TaskExecutor {
    /**
     * Returns nothing, so callers get no handle to wait on or cancel.
     */
    void executeOnBackgroundThread(Runnable runnable);
}
