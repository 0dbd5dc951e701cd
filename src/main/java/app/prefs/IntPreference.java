/*
 * Exposes one int stored in the SharedPreferences of an AppPreferences instance, under a fixed key
 * with a default. Reads and writes go through thisRef.preferences on each call, so they see that
 * object's current preferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntPreference {

    public int defaultValue;
    public String key;

    public final Integer getValue(AppPreferences thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        int defaultValue = this.defaultValue;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences != null) {
            // getInt returns defaultValue only when the key is absent.
            return Integer.valueOf(sharedPreferences.getInt(key, defaultValue));
        }
        // This helper always throws when preferences has not been set yet, so the line after it
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public final void setValue(AppPreferences thisRef, KProperty<?> property, int value) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences != null) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a following getValue already sees the new value.
            sharedPreferences.edit().putInt(key, value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    public IntPreference(String key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Same as the other constructor with the parameters in the opposite order.
     */
    public IntPreference(int defaultValue, String key) {
        this(key, defaultValue);
    }
}
