package com.quatetix.aupubreader.core;

import ye.f_2;

/**
 * The message records where reading stopped, e.g. "EOF cursor:120 file:a.html".
 */
public final class AuPubEofException extends Exception {
    public AuPubEofException(int cursor, String file) {
        super("EOF cursor:" + cursor + " file:" + checkFile(file));
    }

    private static String checkFile(String file) {
        f_2.f(file, "file");
        return file;
    }
}
