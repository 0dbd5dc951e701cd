package com.branenex.app.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The data map is built lazily by the message and cached, so later reads reuse it. Only
        // string values are kept, and transport keys such as the google. and gcm. prefixes, from,
        // message_type and collapse_key are dropped.
        Object[] args = new Object[1];
        args[0] = message.getData();
        Timber.d("Message data: %s", args);
    }

    @Override
    public void onNewToken(String token) {
        // The new token is neither logged nor stored.
        Timber.d("Token refreshed");
    }
}
