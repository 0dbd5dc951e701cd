package threads;

import android.os.Looper;

/**
 * Thread checks of the analytics runtime.
 */
public final class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
