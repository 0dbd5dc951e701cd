// Relocated name of WorkManager's serial executor: extends androidx.work.impl.utils.SerialExecutorImpl.
package executors;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

public class SerialExecutor extends SerialExecutorImpl {
    public SerialExecutor(Executor executor) {
        super(executor);
    }
}
