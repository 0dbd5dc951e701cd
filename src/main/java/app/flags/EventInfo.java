package app.flags;

/**
 * One side of an event handed to EventScheduler.handleEvent (DeferredEventRunnable).
 */
public final class EventInfo {
}
