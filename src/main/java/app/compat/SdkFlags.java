/*
 * Picks a PendingIntent flag value once, when the class loads. It is FLAG_MUTABLE on API 31 and
 * up; on API 30 it is FLAG_MUTABLE only for a one-letter codename from S to Z, so "S" gives
 * FLAG_MUTABLE and "REL" gives 0.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;

public final class SdkFlags {
    public static final int pendingIntentFlags;

    static {
        // PendingIntent.FLAG_MUTABLE, used from Android 12 (S) and its previews on
        pendingIntentFlags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : (
                                (Build.VERSION.SDK_INT >= 30) &&
                                (Build.VERSION.CODENAME.length() == 1) &&
                                ('S' <= Build.VERSION.CODENAME.charAt(0)) &&
                                (Build.VERSION.CODENAME.charAt(0) <= 'Z')
                        ) ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
