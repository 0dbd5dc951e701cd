/*
 * Shared executors: a background executor and one that runs work on the calling thread.
 */
package app.tasks;

import app.concurrent.BackgroundExecutor;

public final class Tasks {
    public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
    public static final DirectExecutor directExecutor = new DirectExecutor();
}
