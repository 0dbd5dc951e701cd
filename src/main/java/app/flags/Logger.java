/*
 * Writes log messages under one tag through channels, each with a fixed priority; notices use
 * info. A channel prints only when Log.isLoggable allows its priority for the outer logger's tag.
 */
package app.flags;

import android.util.Log;

/**
 * Logs under one tag; notices go out at info level.
 */
public class Logger {
    public final String tag;
    public final Channel notices = new Channel(Log.INFO);

    public Logger(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * An inner class, so every channel reads the tag of the Logger that created it.
     */
    public final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // Checked on every call, so a change to the tag's loggable level applies to the next
            // message.
            if (Log.isLoggable(tag, priority)) {
                Log.println(priority, tag, message);
            }
        }
    }
}
