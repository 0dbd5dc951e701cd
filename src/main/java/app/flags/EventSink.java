package app.flags;

/**
 * Where the runtime's events go; checkState fails when the caller may not touch its state.
 */
public interface EventSink {
    void checkState();
}
