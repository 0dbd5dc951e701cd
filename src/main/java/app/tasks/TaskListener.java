/*
 * Receives a task when the listener queue holding this listener is drained.
 */
package app.tasks;

public interface TaskListener<TResult> {
    void dispatch(Task task);
}
