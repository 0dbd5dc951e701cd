package app.flags;

import android.os.Bundle;

/**
 * Handles an event that moves from first to second at timestamp.
 */
public interface EventScheduler {
    void handleEvent(EventInfo first, EventInfo second, long timestamp, boolean flag, Bundle extras);
}
