// Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the members
// the app calls. fetch() reads the JSON object in the file that the system property
// "remote.config" names (none: nothing is fetched); activate() makes those values current; getters
// fall back to the defaults, then to 0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores the settings, so no minimum fetch interval ever limits fetch(), unlike
     * Firebase.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch() {
        String path = System.getProperty("remote.config");
        fetched.clear();
        if (path == null || path.isEmpty()) return Tasks.forResult(null);
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.get(key).toString());
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Boolean> activate() {
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized long getLong(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
