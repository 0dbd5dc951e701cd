/*
 * Builds and posts a progress notification for one download, with a cancel action that broadcasts
 * the url, destination and notification id to CancelReceiver, and removes the notification once
 * progress reaches 100. The static helpers after it size bitmaps: getAllocationSize falls back on
 * bytesPerPixel when the platform's count throws.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.quatetix.downloader.AuDownloader;
import com.quatetix.downloader.core.CancelReceiver;
import com.branenex.app.R;

import app.downloader.DownloaderConfiguration;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.NotificationCompat;

public final class DownloadNotifications {
    public static void showDownloadNotification(Context context, NotificationManager manager, int notificationId, String title, float progress, String url, String dest) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // From API 31 the system requires a mutability flag on every PendingIntent; below that,
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent with these new ones.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        Intent cancelIntent = new Intent(context, CancelReceiver.class);
        cancelIntent.putExtra("url", url);
        cancelIntent.putExtra("destination", dest);
        cancelIntent.putExtra("notification_id", notificationId);
        // Using notificationId as the request code gives each notification its own PendingIntent,
        // since differing extras alone do not make two intents distinct.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, notificationId, cancelIntent, flags);

        DownloaderConfiguration configuration = AuDownloader.configuration;
        // Throws UninitializedPropertyAccessException when the downloader configuration was never
        // set.
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "fd_channel_id");
        builder.setContentTitle(title);
        builder.setTicker(title);
        // The float is truncated, so 42.9 shows as 42 out of 100.
        builder.setProgress(100, (int) progress, false);
        builder.setChannelId("fd_channel_id");
        int notificationIcon = configuration.notificationIcon;
        builder.setSmallIcon(notificationIcon);
        builder.setSound(null);
        builder.setVibrate(null);
        String cancelText = context.getString(configuration.cancelText);
        builder.mActions.add(new NotificationCompat.Action(R.drawable.ic_cancel_au_dl, cancelText, cancelPendingIntent));
        // Flag 2 keeps the notification ongoing until the download completes.
        builder.setOngoing(!(progress == 100.0f));
        Notification downloadNotification = builder.build();
        Intrinsics.checkNotNullExpressionValue(downloadNotification,  "Builder(context, CHANNEL\u202600f)\n" +
                "            .build()");
        // Channels exist only from API 26; the channel is created on every call with sound off,
        // and reusing an existing id does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(
                    "fd_channel_id",
                    "App Download Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setSound(null, null);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // Progress of 100 or more removes the notification instead of posting it; a null manager
        // skips both.
        if (progress < 100.0f) {
            if (manager != null) {
                manager.notify(notificationId, downloadNotification);
            }
        } else if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /**
     * ARGB_8888, HARDWARE, a null config and any other unlisted value all count as 4 bytes.
     */
    public static final int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            return 2;
        }
        // RGBA_F16 exists only from API 26, hence the version check.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 ? 8 : 4;
    }

    /** Returns [Bitmap.Config.HARDWARE] on API 26 and above, otherwise [Bitmap.Config.ARGB_8888]. */
    public static Bitmap.Config defaultBitmapConfig() {
        if (Build.VERSION.SDK_INT >= 26) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /** Returns true if this [Bitmap.Config] allows [Bitmap]s to be backed by [HardwareBuffer]s. */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static final int getAllocationSize(Bitmap  bitmap) {
        if (bitmap.isRecycled()) {
            String message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig();
            throw new IllegalStateException(message);
        }

        int size;

        // If the count throws, the size is estimated as width times height times bytes per pixel,
        // so 100 x 50 in ARGB_8888 gives 100 * 50 * 4 = 20000.
        try {
            size = bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // The native bitmap has been recycled, but the Java Bitmap instance wasn't.
            size = bitmap.getWidth() * bitmap.getHeight() * bytesPerPixel(bitmap.getConfig());
        }
        return size;
    }
}
