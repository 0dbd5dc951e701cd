package app.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendTrigger {
    /**
     * Clears the stored products; completes with Unit.
     */
    public abstract Object clear(Continuation<? super Unit> continuation);
}
