package app.flags;

/**
 * One side of an event handed to EventScheduler.handleEvent (DeferredEventRunnable).
 */
public final class EventInfo {
    public final String name;
    public final long id;

    public EventInfo(String name, long id) {
        this.name = name;
        this.id = id;
    }
}
