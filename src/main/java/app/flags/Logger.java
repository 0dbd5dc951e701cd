package app.flags;

import android.util.Log;

/**
 * The analytics log; notices go out as warnings under its tag.
 */
public class Logger {
    public final Channel notices = message -> Log.w(getTag(), message);

    public String getTag() {
        return "FA";
    }

    public interface Channel {
        void log(String message);
    }
}
