package app.flags;

/**
 * The runtime a BaseEnvironment hands on to: its logger, its event sink and an optional custom log
 * tag.
 */
public class AppRuntime {
    public final Logger logger;
    public final EventSink eventSink;
    /**
     * Null until assigned; no constructor sets it.
     */
    public String customLogTag;

    /**
     * The logger and sink are fixed here; only the log tag can change later.
     */
    public AppRuntime(Logger logger, EventSink eventSink) {
        this.logger = logger;
        this.eventSink = eventSink;
    }

    public Logger getLogger() {
        return this.logger;
    }

    public EventSink getEventSink() {
        return this.eventSink;
    }
}
