/*
 * Abstract base for two publication format errors, each built with a fixed message.
 */
package com.quatetix.aupubreader.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuPubException extends Exception {

    public AuPubException(String message, DefaultConstructorMarker marker) {
        super(message);
    }

    public static final class NotValidAuPubFormat extends AuPubException {
        /**
         * This one shared instance is thrown each time, so its stack trace is the one recorded
         * when the class was first initialized.
         */
        public static final NotValidAuPubFormat INSTANCE = new NotValidAuPubFormat();

        private NotValidAuPubFormat() {
            super("Not a valid AuPup format", null);
        }
    }

    public static final class VersionNotSupported extends AuPubException {
        public VersionNotSupported(int version, int supportedVersion) {
            super("Version not supported", null);
        }
    }
}
