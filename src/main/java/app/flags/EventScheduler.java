package app.flags;

import android.os.Bundle;

/**
 * Handles an event between two EventInfos at a time (DeferredEventRunnable runs it later).
 */
public interface EventScheduler {
    /**
     * Both sides of the event arrive in one call, as a pair.
     */
    void handleEvent(EventInfo first, EventInfo second, long timestamp, boolean flag, Bundle extras);
}
