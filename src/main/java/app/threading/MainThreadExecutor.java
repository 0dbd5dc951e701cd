/*
 * Offers two ways to run work. mainExecutor posts each task through a Handler bound to the main
 * looper, and executeOnBackgroundThread queues work on a SerialExecutorImpl wrapped around the
 * supplied ExecutorService. The serial wrapper runs background tasks one at a time, in the order
 * they are submitted.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements TaskExecutor {
    /**
     * Bound to the main looper, so tasks posted through it run on the main thread whichever thread
     * built this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor = new MainHandlerExecutor();

    public final SerialExecutorImpl serialExecutor;

    public MainThreadExecutor(ExecutorService backgroundExecutor) {
        this.serialExecutor = new SerialExecutorImpl(backgroundExecutor);
    }

    public final void executeOnBackgroundThread(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    // Posts every command to the main looper.
    private class MainHandlerExecutor implements Executor {
        MainHandlerExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }

}
