/*
 * Callback for cumulative bytes read, content length, and end of stream.
 */
package app.download;

public interface ProgressListener {

    void onProgress(
            long totalBytesRead,
            long contentLength,
            boolean done
    );
}
