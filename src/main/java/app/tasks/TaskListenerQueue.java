/*
 * Holds the listeners waiting on a task and runs each one once. enqueue creates the deque on first
 * use and appends to it. drain removes and dispatches listeners until the deque is empty. The
 * draining flag lets only one caller drain at a time: a second drain call returns at once, and
 * listeners enqueued meanwhile are picked up by the loop already running.
 */
package app.tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class TaskListenerQueue {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public ArrayDeque listeners;
    @GuardedBy("lock")
    public boolean draining;

    public final void drain(Task task) {
        synchronized (this.lock) {
            // If nothing has been enqueued yet, drain does nothing.
            if (this.listeners == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        // Listeners run outside the lock, one at a time
        while (true) {
            TaskListener taskListener;
            synchronized (this.lock) {
                taskListener = (TaskListener) this.listeners.poll();
                if (taskListener == null) {
                    this.draining = false;
                    return;
                }
            }
            taskListener.dispatch(task);
        }
    }

    public final void enqueue(TaskListener taskListener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(taskListener);
        }
    }
}
