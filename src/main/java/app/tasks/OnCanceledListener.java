package app.tasks;

/**
 * Called when the task was cancelled.
 */
public interface OnCanceledListener {
    /**
     * Takes no arguments, because a canceled task holds neither a result nor an exception.
     */
    void onCanceled();
}
