/*
 * Holds a continuation, the executor to run it on and the task that receives its outcome. Each
 * dispatch posts a runnable carrying this object and the finished task, without checking the
 * task's state.
 */
package app.tasks;

import app.flags.IndexedRunnable;

import java.util.concurrent.Executor;

public final class ContinuationDispatch implements TaskListener {
    public final Continuation continuation;
    public final Executor executor;
    public final TaskImpl task;

    public ContinuationDispatch(Executor executor, Continuation continuation, TaskImpl task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override // app.tasks.TaskListener
    public final void dispatch(Task task) {
        this.executor.execute(new IndexedRunnable(10, this, task));
    }
}
