/*
 * Wraps one call to EventScheduler.handleEvent as a Runnable so it can run later, possibly on
 * another thread. The two event infos, the timestamp and the flag pass through in constructor
 * order, and null is always the last argument.
 */
package app.flags;

public final class DeferredEventRunnable implements Runnable {
    public final EventInfo second;
    public final EventInfo first;
    public final long timestamp;
    public final boolean flag;
    public final EventScheduler owner;

    public DeferredEventRunnable(EventScheduler owner, EventInfo first, EventInfo second, long timestamp,
                          boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The values were captured at construction, so they stay fixed whenever the task runs.
        this.owner.handleEvent(this.first, this.second, this.timestamp, this.flag, null);
    }
}
