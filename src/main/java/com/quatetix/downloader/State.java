/*
 * Three download states, with ordinals NONE 0, DOWNLOADING 1 and DOWNLOADED 2.
 */
package com.quatetix.downloader;

public enum State {
    NONE,
    DOWNLOADING,
    DOWNLOADED;

    private State() {
    }
}
