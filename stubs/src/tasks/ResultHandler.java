// Relocated name of play-services-tasks' Continuation: extends com.google.android.gms.tasks.Continuation,
// handing the task on to handle() wrapped as an AsyncResult.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface ResultHandler extends Continuation<Object, Object> {
    Object handle(AsyncResult task);

    @Override
    default Object then(Task<Object> task) {
        return handle(new AsyncResult(task));
    }
}
