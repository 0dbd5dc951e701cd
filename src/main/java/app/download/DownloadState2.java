/*
 * Holds process-wide download state in static fields: the list of download items, responses keyed
 * by string, the directory files live in, and shared preferences.
 */
package app.download;

import android.content.SharedPreferences;

import com.quatetix.downloader.AuDownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class DownloadState2 {
    public static final ArrayList<AuDownloadItem> downloads = new ArrayList<>();
    public static final HashMap<String, Response> activeCalls = new HashMap<>();
    public static File filePath;
    public static SharedPreferences sharedPreferences;

    /**
     * Returns true when the file is absent or once delete has been attempted, whatever delete
     * reports; false only when an exception is thrown, including the one raised while filePath is
     * unset.
     */
    public static boolean deleteFile(String file) {
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            File directory = filePath;
            if (directory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filePath");
                throw null;
            }
            File target = new File(directory, file);
            if (!target.exists()) {
                return true;
            }
            target.delete();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes only the first item whose url equals the argument; later duplicates stay, and no
     * match changes nothing.
     */
    public static void removeDownload(String url) {
        AuDownloadItem found;
        Intrinsics.checkNotNullParameter(url, "url");
        Iterator<AuDownloadItem> it = downloads.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                if (Intrinsics.areEqual(found.getUrl(), url)) {
                    break;
                }
            }
        }
        AuDownloadItem item = found;
        if (item != null) {
            downloads.remove(item);
        }
    }
}
