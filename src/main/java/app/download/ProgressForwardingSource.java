package app.download;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Source;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class ProgressForwardingSource extends ForwardingSource {

    public final ProgressResponseBody responseBody;
    public final Source source;
    public long bytesRead;

    /** @param responseBody The [ProgressResponseBody] for progress events */
    public ProgressForwardingSource(ProgressResponseBody responseBody, BufferedSource source) {
        super(source);
        this.responseBody = responseBody;
        this.source = source;
    }

    /**
     * Reads from the wrapped source, then notifies the [ProgressListener] with
     * the total number of bytes read so far.
     *
     * {@inheritDoc}
     */
    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        // A result of -1 means end of stream and is not added. For reads of 8192, 8192 and 100
        // bytes followed by -1, the listener sees 8192, 16384, 16484, then 16484 with done true.
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesJustRead = super.read(sink, byteCount);

        if (bytesJustRead != -1L) {
            bytesRead += bytesJustRead;
        }
        // Requires a non-null delegate; a null one throws here on the first read.
        ResponseBody delegate = responseBody.delegate;
        Intrinsics.checkNotNull(delegate);
        this.responseBody.listener.onProgress(
                bytesRead,
                delegate.contentLength(),
                bytesJustRead == -1L
        );
        return bytesJustRead;
    }
}
