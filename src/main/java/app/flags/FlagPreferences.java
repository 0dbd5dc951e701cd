package app.flags;

import android.content.SharedPreferences;

/**
 * The shared preferences that PrefsStringValue reads and writes.
 */
public class FlagPreferences {
    /**
     * Fixed at construction; every PrefsStringValue read and write goes to this instance.
     */
    public final SharedPreferences preferences;

    public FlagPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }
}
