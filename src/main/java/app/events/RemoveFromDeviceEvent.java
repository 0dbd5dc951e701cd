package app.events;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvent;
import binding.BindingAdapters;
import buffer.ByteArrayBuffer;
import context.ContextHolder;
import random.RandomStrings;
import util.SingletonListKt;

/**
 * Besides the analytics event, basePath serves as either a directory root or an id separator,
 * depending on the constructor used.
 */
public final class RemoveFromDeviceEvent implements AnalyticsEvent {
    public String basePath;

    public RemoveFromDeviceEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "sku");
        basePath = str;
    }

    @Override
    public HashMap getParams() {
        return MapsKt.hashMapOf(new Pair<>("sku", basePath));
    }

    @Override
    public String getName() {
        return "remove_from_device";
    }

    /**
     * Builds basePath + "/hms/<str>/"; only the literal "component" segment is replaced, so str
     * itself is inserted unchanged.
     */
    public String getComponentPath(String str) {
        return basePath + "/hms/component/".replace("component", str);
    }

    // Mode 1 uses the app files directory as base path; any other mode uses "," as separator.
    public RemoveFromDeviceEvent(int mode) {
        if (mode != 1) {
            basePath = ",";
            return;
        }
        basePath = ContextHolder.getContext().getFilesDir().getPath();
    }

    /**
     * Returns false for a missing, non-directory or empty directory, so empty directories are
     * never removed here.
     */
    public static boolean deleteDirectory(File file) {
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return false;
        }
        for (File file2 : listFiles) {
            boolean isFile = file2.isFile();
            if (isFile) {
                // A failed file delete is only logged; the final delete of the parent then fails
                // and reports false.
                if (!file2.delete()) {
                    StringBuilder m = new StringBuilder("delete file failed : ");
                    m.append(file2.getName());
                    BindingAdapters.logInfo("hmsSdk", m.toString());
                }
            } else if (file2.isDirectory()) {
                // The result of deleting a subdirectory is ignored; the parent delete shows the
                // overall outcome.
                deleteDirectory(file2);
            }
        }
        return file.delete();
    }

    /**
     * Ensures the component directory and its file exist, then writes str2; the write is skipped
     * if creation fails.
     */
    public void refreshComponent(String str, String str2) {
        File file = new File(getComponentPath(str));
        File file2 = new File(getComponentPath(str), "hianalytics_" + str);
        boolean z = true;
        // The log fires only when the directory was missing and mkdirs succeeded; a failed mkdirs
        // falls through to file creation.
        if (!file.exists() && file.mkdirs()) {
            BindingAdapters.logInfo("hmsSdk", "file directory is mkdirs");
        }
        if (!file2.exists()) {
            try {
                z = file2.createNewFile();
            } catch (IOException unused) {
                BindingAdapters.logError("hmsSdk", "create new file error!");
                z = false;
            }
        }
        if (z) {
            SingletonListKt.writeToFile(file2, str2);
        } else {
            BindingAdapters.logError("hmsSdk", "refreshComponent():file is not found,and file is create failed");
        }
    }

    /**
     * Reads the component file as UTF-8, creating it if missing; an empty or unreadable file
     * yields "".
     */
    public String getInfoFromFile(String str) {
        File file = new File(getComponentPath(str), "hianalytics_" + str);
        boolean z = true;
        FileInputStream fileInputStream = null;
        if (!file.exists()) {
            try {
                z = file.createNewFile();
            } catch (IOException unused) {
                BindingAdapters.logError("hmsSdk", "create new file error!");
                z = false;
            }
        }
        // Only if the file could not be created is a 128-character random string generated,
        // written and returned.
        if (z) {
            try {
                fileInputStream = new FileInputStream(file);
                ByteArrayBuffer buffer = new ByteArrayBuffer(1024, 1);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read != -1) {
                        buffer.append(bArr, read);
                    } else {
                        // Returns "" explicitly for an empty file instead of decoding zero bytes.
                        if (buffer.size == 0) {
                            String str2 = "";
                            SingletonListKt.closeQuietly(fileInputStream);
                            return str2;
                        }
                        String str3 = new String(buffer.toByteArray(), "UTF-8");
                        SingletonListKt.closeQuietly(fileInputStream);
                        return str3;
                    }
                }
            } catch (FileNotFoundException unused2) {
                BindingAdapters.logError("hmsSdk", "getInfoFromFile(): No files need to be read");
                SingletonListKt.closeQuietly(fileInputStream);
                return "";
            } catch (IOException unused3) {
                BindingAdapters.logError("hmsSdk", "getInfoFromFile(): stream.read or new string exception");
                SingletonListKt.closeQuietly(fileInputStream);
                return "";
            } catch (Throwable th) {
                SingletonListKt.closeQuietly(fileInputStream);
                throw th;
            }
        } else {
            String generated = RandomStrings.generate(128);
            SingletonListKt.writeToFile(file, generated);
            return generated;
        }
    }
}
