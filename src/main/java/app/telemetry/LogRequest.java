/*
 * Immutable value grouping client timestamps, dropped-event batches, network timing and a log
 * source name, with lists stored uncopied. The nested builder holds the same four parts as mutable
 * fields.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    public static final int DEFAULT_VALUE = 0;

    public final Timestamps clientInfo;
    public final List<DroppedEventsBatch> logEvents;
    public final NetworkInfo2 networkInfo;
    public final String logSource;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public LogRequest(Timestamps clientInfo, List<DroppedEventsBatch> logEvents, NetworkInfo2 networkInfo, String logSource) {
        this.clientInfo = clientInfo;
        this.logEvents = logEvents;
        this.networkInfo = networkInfo;
        this.logSource = logSource;
    }

    /**
     * Defaults are null, an empty list and an empty string. The builder has no method of its own
     * that creates a LogRequest.
     */
    public static final class LogRequestBuilder {
        public Timestamps clientInfo = null;
        public ArrayList logEvents = new ArrayList<>();
        public NetworkInfo2 networkInfo = null;
        public String logSource = "";
    }
}
