package app.flags;

/**
 * Takes the runtime's events on one worker thread; checkState fails when called from another.
 */
public class EventSink {
    public final Thread worker;

    public EventSink(Thread worker) {
        this.worker = worker;
    }

    public void checkState() {
        // Compares thread identity, so a null worker makes every call fail.
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
