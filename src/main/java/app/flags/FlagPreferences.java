package app.flags;

import android.content.SharedPreferences;

/**
 * Gives the shared preferences flag values are kept in.
 */
public interface FlagPreferences {
    SharedPreferences getPreferences();
}
