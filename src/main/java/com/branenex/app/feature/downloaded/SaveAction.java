package com.branenex.app.feature.downloaded;

import app.downloader.TokenSource;

import app.events.MagazineRepository;

import com.branenex.app.common.ext.CoroutineKt;

import analytics.Analytics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import me.e;

import qe.c_2;

import reader.aup.BookCache;

import downloads.DownloadRepository;

/**
 * Runs its work on the IO dispatcher and reports completion with the shared unit value.
 */
public final class SaveAction implements TokenSource {
    public final Analytics analytics;
    public final DownloadRepository downloadRepo;
    public final BookCache defaultInstance;
    public final MagazineRepository issueRepo;

    public SaveAction(DownloadRepository downloadRepository, MagazineRepository simpleIssueRepository, Analytics analytics) {
        this.downloadRepo = downloadRepository;
        this.issueRepo = simpleIssueRepository;
        this.analytics = analytics;
        // The shared BookCache singleton is captured once for this action.
        BookCache instance = BookCache.INSTANCE;
        this.defaultInstance = instance;
    }

    @Override
    public final Object run(String str, c_2 context) {
        Object result = CoroutineKt.withIoDispatcher(new SaveAction$run$2(this, str, null), context);
        // The suspension marker has to be passed up unchanged so the caller's coroutine suspends;
        // any real result is replaced by e.a.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return e.a;
    }
}
