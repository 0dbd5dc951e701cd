/*
 * Backs a long property of AppPreferences with one SharedPreferences entry. Reads go straight to
 * the preferences and writes use apply. A key that was never written reads as -1. Both accessors
 * throw if AppPreferences has not yet assigned its preferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Property delegate for the time of the last favorites fetch, a long kept under key.
 */
public final class FetchTimePreference {

    public final String key = "favorites_last_fetch_time";

    /**
     * Returned while the key is unset, so -1 means no fetch time has been stored.
     */
    public final long defaultValue = -1;

    public final long getValue(AppPreferences thisRef, KProperty<?> property) {
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences == null) {
            // Reports access before assignment as Kotlin's UninitializedPropertyAccessException,
            // not a NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        return sharedPreferences.getLong(key, defaultValue);
    }

    public final void setValue(AppPreferences thisRef, KProperty<?> property, long value) {
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
