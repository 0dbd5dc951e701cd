/*
 * Lazily reads and writes one string preference under a fixed key that must be non-empty. getValue
 * loads the value from the preferences on its first call and then serves the cached copy. setValue
 * writes through with an asynchronous apply and updates the cache.
 */
package app.flags;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class PrefsStringValue {
    public final FlagPreferences preferences;
    public final String key;
    public boolean loaded;
    public String cachedValue;

    public PrefsStringValue(FlagPreferences preferences, String key) {
        this.preferences = preferences;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    public final String getValue() {
        // loaded is set even when the key is absent, so a missing value caches null and is not
        // read again.
        if (!this.loaded) {
            this.loaded = true;
            FlagPreferences flagPreferences = preferences;
            this.cachedValue = flagPreferences.getPreferences()
                    .getString(this.key, null);
        }

        return this.cachedValue;
    }

    public final void setValue(String value) {
        FlagPreferences flagPreferences = this.preferences;
        SharedPreferences.Editor editor = flagPreferences.getPreferences().edit();
        editor.putString(this.key, value);
        editor.apply();
        // Updating the cache at once lets getValue return the new value without waiting for apply
        // to finish.
        this.cachedValue = value;
    }
}
