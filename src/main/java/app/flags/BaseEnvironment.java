/*
 * Base for components that reach shared services through the AppRuntime held in the runtime field.
 * checkState forwards to the runtime's event sink, and shouldLog combines the runtime's custom log
 * tag with the Android log level of the runtime logger's tag.
 */
package app.flags;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.checkerframework.dataflow.qual.Pure;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import threads.ThreadChecks;

public class BaseEnvironment implements RuntimeEnvironment {
    
    public final AppRuntime runtime;

    public BaseEnvironment(AppRuntime runtime) {
        Preconditions.checkNotNull(runtime);
        this.runtime = runtime;
    }

    // Skips the null check on the runtime.
    public BaseEnvironment(AppRuntime runtime, int variant) {
        this.runtime = runtime;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final ThreadChecks getThreads() {
        throw null;
    }

    @Override
    @Pure
    public final Logger getLogger() {
        throw null;
    }

    @Override
    @Pure
    public final EventSink getEventSink() {
        throw null;
    }

    public void checkState() {
        // Goes through the runtime's event sink rather than this object's own getters.
        runtime.getEventSink().checkState();
    }

    /**
     * Example: an empty customLogTag and a tag loggable at DEBUG give true, while any non-empty
     * custom tag gives false whatever the level.
     */
    public boolean shouldLog() {
        // Logs only when no custom tag is set and the logger tag allows debug.
        return TextUtils.isEmpty(runtime.customLogTag) && Log.isLoggable(runtime.getLogger().getTag(), Log.DEBUG);
    }
}
