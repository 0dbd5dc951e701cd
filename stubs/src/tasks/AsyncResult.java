// Relocated name of play-services-tasks' Task: wraps com.google.android.gms.tasks.Task and hands on
// the members called.
package tasks;

import com.google.android.gms.tasks.Task;

public class AsyncResult {
    public final Task<?> task;

    public AsyncResult(Task<?> task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Exception getError() {
        return task.getException();
    }
}
