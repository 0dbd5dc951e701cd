package com.branenex.app.firebase;

import android.os.BaseBundle;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The data map is built from the message's extras.
        Object[] args = new Object[1];
        // Build the data map once, leaving out the reserved keys
        BaseBundle bundle = message.toIntent().getExtras();
        ArrayMap<String, String> data = new ArrayMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                String stringValue = (String) value;
                // Only string values are kept, and transport keys such as the google. and gcm.
                // prefixes, from, message_type and collapse_key are dropped.
                if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                        && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, stringValue);
                }
            }
        }
        args[0] = data;
        Timber.d("Message data: %s", args);
    }

    @Override
    public void onNewToken(String token) {
        // The new token is neither logged nor stored.
        Timber.d("Token refreshed");
    }
}
