package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each command on a shared pool of background threads (Tasks.backgroundExecutor).
 */
public final class BackgroundExecutor implements Executor {
    /**
     * A cached pool reuses idle threads and creates new ones whenever all are busy, with no upper
     * bound.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public final void execute(Runnable runnable) {
        this.pool.execute(runnable);
    }
}
