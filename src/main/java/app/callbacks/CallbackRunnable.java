package app.callbacks;

import app.tasks.CancelDispatch;

/**
 * Tells a dispatch's cancel listener, under the dispatch's lock.
 */
public final class CallbackRunnable implements Runnable {
    public final CancelDispatch dispatch;

    public CallbackRunnable(CancelDispatch dispatch, int index) {
        this.dispatch = dispatch;
    }

    @Override
    public final void run() {
        synchronized (this.dispatch.lock) {
            if (this.dispatch.canceledListener != null) {
                this.dispatch.canceledListener.onCanceled();
            }
        }
    }
}
