package app.download;

import okio.BufferedSource;
import okio.Okio;

import com.quatetix.downloader.core.Downloader;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Wraps a response body so that reading its source reports progress.
 *
 * @param delegate The response body to provide data from - parent body
 * @param progressListener A listener to provide progress data
 */
public final class ProgressResponseBody extends ResponseBody {

    /**
     * Every read goes through one cached source, so a single byte count covers the whole body.
     */
    public final ResponseBody delegate;
    public final ProgressListener listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody delegate, Downloader progressListener) {
        super();
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");
        this.delegate = delegate;
        this.listener = progressListener;
    }

    /** @return The content length of the provided [delegate] */
    @Override
    public final long contentLength() {
        long length;
        // With no delegate the length is 0 and the type is null.
        if (this.delegate == null) {
            length = 0;
        } else {
            length = this.delegate.contentLength();
        }
        return length;
    }

    /** @return The content type of the provided [delegate] */
    @Override
    public final MediaType contentType() {
        MediaType contentType;
        if (this.delegate == null) {
            contentType = null;
        } else {
            contentType = this.delegate.contentType();
        }
        return contentType;
    }

    /** @return The buffered source of the [ProgressResponseBody] */
    @Override
    public final BufferedSource source() {
        // The source is built only on the first call and reused afterwards. Building it again
        // would start a new source with bytesRead back at 0. A null delegate throws here.
        if (this.bufferedSource == null) {
            ResponseBody body = this.delegate;
            Intrinsics.checkNotNull(body);
            BufferedSource source = body.source();
            ProgressForwardingSource progressForwardingSource = new ProgressForwardingSource(
                    this,
                    source
            );
            this.bufferedSource = Okio.buffer(progressForwardingSource);
        }
        BufferedSource bufferedSource = this.bufferedSource;
        Intrinsics.checkNotNull(bufferedSource);
        return bufferedSource;
    }
}
