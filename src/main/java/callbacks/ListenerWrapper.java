package callbacks;

import engine.EventListener;

/**
 * Hands every request the one listener it wraps.
 */
public final class ListenerWrapper {
    public final EventListener listener;

    public ListenerWrapper(EventListener listener, int index) {
        this.listener = listener;
    }
}
