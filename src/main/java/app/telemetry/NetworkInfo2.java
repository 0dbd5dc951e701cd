/*
 * Immutable wrapper around one TimeSpan, set once in the constructor.
 */
package app.telemetry;

public final class NetworkInfo2 {
    public final TimeSpan span;

    public NetworkInfo2(TimeSpan span) {
        this.span = span;
    }
}
