/*
 * Exposes one String stored in the SharedPreferences of an AppPreferences instance under a fixed
 * key. An empty string stands in for "no value", so getValue never returns null. Each call looks
 * up thisRef.preferences again, and both methods throw when that field has not been set yet.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StringPreference {

    public String key;

    /**
     * Leaves key null, so the key check in getValue and setValue throws until key is assigned.
     */
    public StringPreference() {
    }

    public final String getValue(AppPreferences thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences != null) {
            // The default "" covers an absent key, and the check below turns any null result into
            // "" as well.
            String string = sharedPreferences.getString(key, "");
            if (string == null) {
                string = "";
            }
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public final void setValue(AppPreferences thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Null is rejected before writing, so the stored value is always a non-null string.
        Intrinsics.checkNotNullParameter(value, "value");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = thisRef.preferences;
        if (sharedPreferences != null) {
            // apply() makes the new value visible in memory at once, while the disk write finishes
            // later.
            sharedPreferences.edit().putString(key, value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    public StringPreference(String key) {
        this.key = key;
    }
}
