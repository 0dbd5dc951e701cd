package app.download;

import cg.f_2;
import cg.i_2;
import cg.k_2;
import cg.z_2;

import kotlin.jvm.internal.Intrinsics;

import pf.a0_2;

public final class ProgressForwardingSource extends k_2 {

    public final ProgressResponseBody responseBody;
    public final z_2 source;
    public long bytesRead;

    /** @param responseBody The [ProgressResponseBody] for progress events */
    public ProgressForwardingSource(ProgressResponseBody responseBody, i_2 source) {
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
    public final long C(f_2 sink, long byteCount) {
        // A result of -1 means end of stream and is not added. For reads of 8192, 8192 and 100
        // bytes followed by -1, the listener sees 8192, 16384, 16484, then 16484 with done true.
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesJustRead = super.C(sink, byteCount);

        if (bytesJustRead != -1L) {
            bytesRead += bytesJustRead;
        }
        // Requires a non-null delegate; a null one throws here on the first read.
        a0_2 delegate = responseBody.delegate;
        Intrinsics.checkNotNull(delegate);
        this.responseBody.listener.onProgress(
                bytesRead,
                delegate.c(),
                bytesJustRead == -1L
        );
        return bytesJustRead;
    }
}
