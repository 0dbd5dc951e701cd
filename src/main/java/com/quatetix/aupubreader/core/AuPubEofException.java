/*
 * Checked exception whose message reports the cursor and file name; checkFile null-checks the name
 * inside the super call.
 */
package com.quatetix.aupubreader.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuPubEofException extends Exception {
    public AuPubEofException(int cursor, String file) {
        super("EOF cursor:" + cursor + " file:" + checkFile(file));
    }

    private static String checkFile(String file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file;
    }
}
