package app.threading;

/**
 * Runs work off the main thread.
 */
public interface TaskExecutor {
    void executeOnBackgroundThread(Runnable runnable);
}
