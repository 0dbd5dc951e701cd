/*
 * Suspending callback that receives a destination string and delivers its result through the
 * continuation.
 */
package app.downloader;

import kotlin.coroutines.Continuation;

public interface TokenProvider {
    public abstract Object onFailed(String destination, Continuation continuation);
}
