// Relocated name of play-services-measurement's thread helper (internal, no public name): stand-in
// with the one check called, made against android.os.Looper.
package threads;

import android.os.Looper;

public class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
