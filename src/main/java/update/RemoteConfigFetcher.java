package update;

import android.util.Log;

import com.google.firebase.concurrent.FirebaseExecutors;

import tasks.TaskUtils;

import callbacks.Callback;

import configstore.ConfigSnapshot;

import core.App;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import lambdas.ConfigCallable;

import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFetcher {
    public final RemoteConfig remoteConfig;

    public RemoteConfigFetcher() {
        this.remoteConfig = App.getInstance().get(ConfigComponent.class).get("firebase");
        ConfigSettings.Builder builder = new ConfigSettings.Builder();
        // Remote fetches are throttled to at most once per 3600 seconds, one hour.
        builder.setMinimumFetchInterval(3600L);
        ConfigSettings settings = new ConfigSettings(builder);
        RemoteConfig remoteConfig = this.remoteConfig;
        TaskUtils.addListener(remoteConfig.executor, new ConfigCallable(1, remoteConfig, settings));
        Pair[] pairs = new Pair[2];
        // Both version keys default to 1.
        pairs[0] = new Pair<>("android_last_force_version", 1);
        pairs[1] = new Pair<>("android_last_optional_version", 1);
        Map<String, Object> defaults = kotlin.collections.b_2.i1(pairs);
        HashMap<CharSequence, String> hashMap = new HashMap<CharSequence, String>();
        // Defaults are stored as strings. Byte arrays are decoded with the platform charset, and
        // anything else goes through toString, so 1 becomes "1".
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put(entry.getKey(), new String((byte[])value));
            } else {
                hashMap.put(entry.getKey(), value.toString());
            }
        }
        ConfigSnapshot defaultsSnapshot;
        try {
            defaultsSnapshot = new ConfigSnapshot(new JSONObject(hashMap), ConfigSnapshot.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject(), 0L);
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            TaskUtils.setResult(null);
            return;
        }
        // With directExecutor, the follow-up runs on whichever thread completes the put.
        remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(FirebaseExecutors.directExecutor(), new Callback(13));
    }
}
