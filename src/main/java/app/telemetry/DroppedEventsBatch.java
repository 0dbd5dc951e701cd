/*
 * Immutable pairing of a log source name with its list of dropped log events. The list is stored
 * as passed, not copied, so later changes by the caller show through.
 */
package app.telemetry;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedEventsBatch {
    public static final int DEFAULT_VALUE = 0;

    public final String logSource;
    public final List<LogEventDropped> droppedEvents;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public DroppedEventsBatch(String logSource, List<LogEventDropped> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
