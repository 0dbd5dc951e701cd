package app.flags;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import threads.ThreadChecks;

/**
 * What a part of the analytics runtime reaches through its environment.
 */
public interface RuntimeEnvironment {
    Context getContext();

    Clock getClock();

    ThreadChecks getThreads();

    Logger getLogger();

    EventSink getEventSink();
}
