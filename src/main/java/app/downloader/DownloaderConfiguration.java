/*
 * Immutable download settings. The directory comes from the caller, while the constructor fixes
 * the notification icon and cancel text resource ids, so equality and hashing in practice depend
 * on the directory alone.
 */
package app.downloader;

import com.branenex.app.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloaderConfiguration {
    /**
     * Root directory for downloaded files. It is compared by File equality, so two differently
     * written paths to the same place count as different configurations.
     */
    public final File downloadDirectory;

    /**
     * Notification icon resource id
     */
    public final int notificationIcon;

    /**
     * Cancel text resource id
     */
    public final int cancelText;

    public DownloaderConfiguration(File downloadDirectory) {
        // Fails fast on a null directory, which also keeps hashCode from dereferencing null later.
        Intrinsics.checkNotNullParameter(downloadDirectory, "downloadDirectory");

        this.downloadDirectory = downloadDirectory;
        notificationIcon = R.drawable.ic_notification;
        cancelText = R.string.txt_cancel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DownloaderConfiguration))
            return false;
        DownloaderConfiguration downloaderConfiguration = (DownloaderConfiguration) other;
        if (!Intrinsics.areEqual(downloadDirectory, downloaderConfiguration.downloadDirectory))
            return false;
        if (notificationIcon != downloaderConfiguration.notificationIcon)
            return false;
        return cancelText == downloaderConfiguration.cancelText;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using the usual multiplier of 31,
        // so equal configurations always produce equal hash codes.
        int result = downloadDirectory.hashCode();
        result = result * 31 + notificationIcon;
        result = result * 31 + cancelText;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuDownloaderConfiguration(downloadDirectory=");
        sb.append(downloadDirectory);
        sb.append(", notificationIcon=");
        sb.append(notificationIcon);
        sb.append(", cancelText=");
        sb.append(cancelText);
        sb.append(')');
        return sb.toString();
    }
}
