package app.flags;

import android.content.Context;

import threads.ThreadChecks;
import timing.TimeSource;

/**
 * What a component of the runtime reaches through its environment (BaseEnvironment).
 */
public interface RuntimeEnvironment {
    Context getContext();

    TimeSource getClock();

    ThreadChecks getThreads();

    Logger getLogger();

    EventSink getEventSink();
}
