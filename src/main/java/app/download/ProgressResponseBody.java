package app.download;

import cg.i_2;
import cg.u_2;

import com.quatetix.downloader.core.Downloader;

import kotlin.jvm.internal.Intrinsics;

import pf.a0_2;
import pf.s_2;

/**
 * Wraps a response body so that reading its source reports progress.
 *
 * @param delegate The response body to provide data from - parent body
 * @param progressListener A listener to provide progress data
 */
public final class ProgressResponseBody extends a0_2 {

    /**
     * Every read goes through one cached source, so a single byte count covers the whole body.
     */
    public final a0_2 delegate;
    public final ProgressListener listener;
    public u_2 bufferedSource;

    public ProgressResponseBody(a0_2 delegate, Downloader progressListener) {
        super();
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");
        this.delegate = delegate;
        this.listener = progressListener;
    }

    /** @return The content length of the provided [delegate] */
    @Override
    public final long c() {
        long j;
        // With no delegate the length is 0 and the type is null.
        if (this.delegate == null) {
            j = 0;
        } else {
            j = this.delegate.c();
        }
        return j;
    }

    /** @return The content type of the provided [delegate] */
    @Override
    public final s_2 d() {
        s_2 contentType;
        if (this.delegate == null) {
            contentType = null;
        } else {
            contentType = this.delegate.d();
        }
        return contentType;
    }

    /** @return The buffered source of the [ProgressResponseBody] */
    @Override
    public final i_2 e() {
        // The source is built only on the first call and reused afterwards. Building it again
        // would start a new source with bytesRead back at 0. A null delegate throws here.
        if (this.bufferedSource == null) {
            a0_2 body = this.delegate;
            Intrinsics.checkNotNull(body);
            i_2 source = body.e();
            ProgressForwardingSource progressForwardingSource = new ProgressForwardingSource(
                    this,
                    source
            );
            this.bufferedSource = t8.a_2.K(progressForwardingSource);
        }
        u_2 bufferedSource = this.bufferedSource;
        Intrinsics.checkNotNull(bufferedSource);
        return bufferedSource;
    }
}
