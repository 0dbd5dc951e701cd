/*
 * Acts as an analytics event named remove_from_device that carries a sku, and also as a helper for
 * per-component files under basePath. With the sku constructor, basePath holds the sku; with the
 * mode constructor, it holds the app files directory or a comma. Each component lives in
 * basePath/hms/<name>/ with one file named by a fixed prefix plus the component name.
 * refreshComponent overwrites that file, and getInfoFromFile reads it back, creating it when it is
 * missing.
 */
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

public final class RemoveFromDeviceEvent implements AnalyticsEvent {
    /**
     * Public and mutable; every path helper reads it at call time, so changing it redirects later
     * file operations.
     */
    public String basePath;

    public RemoveFromDeviceEvent(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        basePath = sku;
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
     * Builds basePath + "/hms/<componentName>/"; only the literal "component" segment is replaced,
     * so componentName itself is inserted unchanged.
     */
    public String getComponentPath(String componentName) {
        // Example: basePath /data/files and componentName cache give /data/files/hms/cache/.
        return basePath + "/hms/component/".replace("component", componentName);
    }

    // Mode 1 uses the app files directory as base path; any other mode uses "," as separator.
    public RemoveFromDeviceEvent(int mode) {
        if (mode != 1) {
            basePath = ",";
            return;
        }
        // Requires ContextHolder to return a context when this constructor runs.
        basePath = ContextHolder.getContext().getFilesDir().getPath();
    }

    /**
     * Deletes depth first: files directly, subdirectories recursively, then the directory itself,
     * whose delete result is returned. It returns false without deleting anything when the path is
     * missing, is not a directory, cannot be listed or is already empty. A failed file delete is
     * only logged and a subdirectory's result is ignored, so the final delete fails if anything
     * remains.
     */
    public static boolean deleteDirectory(File file) {
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children == null || children.length == 0) {
            return false;
        }
        for (File child : children) {
            boolean isFile = child.isFile();
            if (isFile) {
                if (!child.delete()) {
                    StringBuilder m = new StringBuilder("delete file failed : ");
                    m.append(child.getName());
                    BindingAdapters.logInfo("hmsSdk", m.toString());
                }
            } else if (child.isDirectory()) {
                deleteDirectory(child);
            }
        }
        return file.delete();
    }

    /**
     * Ensures the component directory and its file exist, then writes info; the write is skipped
     * if creation fails.
     */
    public void refreshComponent(String componentName, String info) {
        File directory = new File(getComponentPath(componentName));
        // Uses the same directory and file name as getInfoFromFile, so both methods act on one
        // file.
        File infoFile = new File(getComponentPath(componentName), "hianalytics_" + componentName);
        boolean fileReady = true;
        // A failed mkdirs is not reported here; createNewFile below then throws and the write is
        // skipped.
        if (!directory.exists() && directory.mkdirs()) {
            BindingAdapters.logInfo("hmsSdk", "file directory is mkdirs");
        }
        if (!infoFile.exists()) {
            try {
                fileReady = infoFile.createNewFile();
            } catch (IOException e) {
                BindingAdapters.logError("hmsSdk", "create new file error!");
                fileReady = false;
            }
        }
        if (fileReady) {
            SingletonListKt.writeToFile(infoFile, info);
        } else {
            BindingAdapters.logError("hmsSdk", "refreshComponent():file is not found,and file is create failed");
        }
    }

    public String getInfoFromFile(String componentName) {
        File file = new File(getComponentPath(componentName), "hianalytics_" + componentName);
        boolean fileReady = true;
        FileInputStream fileInputStream = null;
        // Creates a missing file empty, so the first read of a new component returns an empty
        // string.
        if (!file.exists()) {
            try {
                fileReady = file.createNewFile();
            } catch (IOException e) {
                BindingAdapters.logError("hmsSdk", "create new file error!");
                fileReady = false;
            }
        }
        if (fileReady) {
            try {
                fileInputStream = new FileInputStream(file);
                ByteArrayBuffer buffer = new ByteArrayBuffer(1024, 1);
                byte[] chunk = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(chunk);
                    if (read != -1) {
                        // Appends only the bytes actually read, so a short final chunk adds no
                        // stale data.
                        buffer.append(chunk, read);
                    } else {
                        if (buffer.size == 0) {
                            String empty = "";
                            SingletonListKt.closeQuietly(fileInputStream);
                            return empty;
                        }
                        String text = new String(buffer.toByteArray(), "UTF-8");
                        SingletonListKt.closeQuietly(fileInputStream);
                        return text;
                    }
                }
            } catch (FileNotFoundException e) {
                BindingAdapters.logError("hmsSdk", "getInfoFromFile(): No files need to be read");
                SingletonListKt.closeQuietly(fileInputStream);
                return "";
            } catch (IOException e) {
                BindingAdapters.logError("hmsSdk", "getInfoFromFile(): stream.read or new string exception");
                SingletonListKt.closeQuietly(fileInputStream);
                return "";
            } catch (Throwable t) {
                SingletonListKt.closeQuietly(fileInputStream);
                throw t;
            }
        } else {
            // When the file can be neither found nor created, a 128-character random string is
            // passed to writeToFile and returned in place of stored content.
            String generated = RandomStrings.generate(128);
            SingletonListKt.writeToFile(file, generated);
            return generated;
        }
    }
}
