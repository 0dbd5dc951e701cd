package app.flags;

import android.content.Context;

import threads.ThreadChecks;
import com.google.android.gms.common.util.Clock;

/**
 * What a component of the runtime reaches through its environment (BaseEnvironment).
 */
public interface RuntimeEnvironment {
    Context getContext();

    Clock getClock();

    ThreadChecks getThreads();

    Logger getLogger();

    /**
     * The sink's checkState restricts its calls to its one worker thread.
     */
    EventSink getEventSink();
}
