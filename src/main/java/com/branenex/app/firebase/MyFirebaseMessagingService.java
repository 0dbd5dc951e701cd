package com.branenex.app.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.branenex.app.R;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Build the data map from the message's extras, leaving out the reserved keys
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
        Timber.d("Message data: %s", data);
        // In the foreground the system shows no notification of its own: it is posted here, and a tap
        // opens the launcher with the "url" extra, as a tapped system notification does.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            // One notification and tap intent per message, so an earlier one keeps its own url.
            int id = (int) System.currentTimeMillis();
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName()).putExtra("url", data.get("url"));
            PendingIntent tap = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT));
            manager.notify(id, new NotificationCompat.Builder(this, "push").setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(notification.getTitle()).setContentText(notification.getBody())
                    .setContentIntent(tap).setAutoCancel(true).build());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is neither logged nor stored.
        Timber.d("Token refreshed");
    }
}
