package app.time;

/**
 * A source of the current time in milliseconds (SystemClock).
 */
public interface Clock {
    /**
     * In milliseconds; compare only values taken from the same Clock.
     */
    long now();
}
