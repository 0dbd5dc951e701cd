/*
 * Immutable pair of start and end longs named as milliseconds, with no ordering check.
 */
package app.telemetry;

public final class Timestamps {
    public final long startMillis;
    public final long endMillis;

    public Timestamps(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
