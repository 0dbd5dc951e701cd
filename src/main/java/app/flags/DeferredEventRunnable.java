package app.flags;

/**
 * Defers one handleEvent call with a null final argument, using values captured at construction.
 */
public final class DeferredEventRunnable implements Runnable {
    public final EventInfo second;
    public final EventInfo first;
    public final long timestamp;
    public final boolean flag;
    public final EventScheduler owner;

    public DeferredEventRunnable(EventScheduler owner , EventInfo first, EventInfo second, long timestamp,
                          boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Reads the captured values at run time, so they stay fixed no matter when the task runs.
        EventScheduler owner = this.owner;
        EventInfo first = this.first;
        EventInfo second = this.second;
        long timestamp = this.timestamp;
        boolean flag = this.flag;

        owner.handleEvent(first, second, timestamp, flag, null);
    }
}
