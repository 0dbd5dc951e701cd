package app.flags;

/**
 * One side of an event handed to an EventScheduler.
 */
public interface EventInfo {
}
