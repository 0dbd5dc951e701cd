package app.events;

import core.Unit;
import coroutines.Continuation;

public interface SuspendTrigger {
    /**
     * Suspends until ready; completes with Unit.
     */
    public abstract Object awaitReady(Continuation<? super Unit> continuation);
}
