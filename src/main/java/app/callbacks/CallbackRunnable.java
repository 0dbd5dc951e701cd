/*
 * Tells a cancel dispatcher's listener about a cancellation. It reads the listener under the
 * dispatcher's lock, then calls it outside the lock.
 */
package app.callbacks;

import app.tasks.CancelDispatch;
import app.tasks.OnCanceledListener;

/**
 * Posted by a dispatcher that carries no task; kind 3: CancelDispatch tells its listener.
 */
public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CallbackRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CancelDispatch dispatch = (CancelDispatch) this.owner;
        OnCanceledListener listener;
        // The listener can be replaced or cleared concurrently, so it is read under the
        // dispatcher's lock.
        synchronized (dispatch.lock) {
            listener = dispatch.canceledListener;
        }
        // A cleared listener means there is no one to tell, and run returns quietly.
        if (listener != null) {
            listener.onCanceled();
        }
    }
}
