/*
 * Suspending callback handed a destination string, with its result arriving through the
 * continuation.
 */
package app.downloader;

import kotlin.coroutines.Continuation;

public interface TokenSource {
    public abstract Object onDownloaded(String destination, Continuation continuation);
}
