package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Property delegate that keeps a boolean in one SharedPreferences entry of AppPreferences;
 * defaultValue is the value read when the key has never been written.
 */
public final class BooleanPreference {
    public final String key;
    public final boolean defaultValue;

    /**
     * A key built without a default reads false until written.
     */
    public BooleanPreference(String key) {
        this(key, false);
    }

    public BooleanPreference(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The property argument is unused; the key comes from the constructor.
     */
    public final boolean getValue(AppPreferences thisRef, KProperty<?> property) {
        SharedPreferences sharedPreferences = thisRef.preferences;
        // Throws the lateinit exception naming "preferences" if it is read before initialization.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public final void setValue(AppPreferences thisRef, KProperty<?> property, boolean value) {
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // apply writes to disk asynchronously but updates memory at once, so an immediate getValue
        // already sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
