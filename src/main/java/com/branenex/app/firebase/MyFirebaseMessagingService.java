package com.branenex.app.firebase;

import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import r.b_2;

import yb.t_2;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(t_2 message) {
        // The data map is built lazily and stored in message.b, so later reads reuse it.
        Object[] args = new Object[1];
        // Build the data map once, leaving out the reserved keys
        if (message.b == null) {
            BaseBundle bundle = message.a;
            b_2 data = new b_2<>();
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
            message.b = data;
        }
        args[0] = message.b;
        wg.a_2.a("Message data: %s", args);
    }

    @Override
    public void onNewToken(String token) {
        // The new token is neither logged nor stored.
        wg.a_2.a("Token refreshed");
    }
}
