/*
 * A Clock that reads wall-clock milliseconds since the Unix epoch, so its values jump if the
 * device time is changed.
 */
package app.time;

public final class SystemClock implements Clock {
    
    @Override
    public final long now() {
        return java.lang.System.currentTimeMillis();
    }
}
