package com.branenex.app.feature.downloaded;

import app.downloader.TokenProvider;

import com.branenex.app.common.ext.CoroutineKt;

import qe.c_2;

import downloads.DownloadRepository;

/**
 * Runs its work on the IO dispatcher and gives back whatever that suspending call returns.
 */
public final class FailAction implements TokenProvider {
    public final DownloadRepository downloadRepo;

    public FailAction(DownloadRepository downloadRepository) {
        this.downloadRepo = downloadRepository;
    }

    @Override
    public final Object run(String str, c_2 context) {
        return CoroutineKt.withIoDispatcher(new FailAction$run$2(this, str, null), context);
    }
}
