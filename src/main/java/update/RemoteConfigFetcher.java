/*
 * Sets up Firebase Remote Config with a one-hour minimum fetch interval and a default of 1 for the
 * forced and optional version keys. onFetchComplete then activates the fetched values and passes
 * both versions to FirebaseRemoteUpdateManager.save. Callers are expected to pass it the result of
 * a fetch.
 */
package update;

import com.branenex.app.firebase.FirebaseRemoteUpdateManager;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigFetcher {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetcher() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds means a fetch within one hour of the previous fetch is served from cached
        // values.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("android_last_force_version", 1);
        pairs[1] = new Pair<>("android_last_optional_version", 1);
        Map<String, Object> defaults = MapsKt.mapOf(pairs);
        HashMap<String, Object> stringDefaults = new HashMap<String, Object>();
        // Turns every default into a String: byte arrays are decoded with the platform charset,
        // and anything else goes through toString, so the Integer 1 becomes "1".
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[])value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }
        remoteConfig.setDefaultsAsync(stringDefaults);
    }

    /** Activates what the fetch brought (or the defaults), then puts both version values where the splash reads them. */
    public void onFetchComplete(Task<Void> task) {
        // The task's outcome is not checked, so activation and save run even when the fetch
        // failed, which saves the defaults or the last activated values. The long-to-int casts
        // keep only the low 32 bits.
        remoteConfig.activate().addOnCompleteListener(activated -> FirebaseRemoteUpdateManager.INSTANCE.save(
                (int) remoteConfig.getLong("android_last_force_version"),
                (int) remoteConfig.getLong("android_last_optional_version")));
    }
}
