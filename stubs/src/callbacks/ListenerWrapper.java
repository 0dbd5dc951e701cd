// Stand-in for Coil 1.x's EventListener.Factory lambda class (internal, no public name): keeps the
// listener it always answers and the lambda's kind.
package callbacks;

public final class ListenerWrapper {
    public final Object listener;
    public final int kind;

    public ListenerWrapper(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
