/*
 * Stores the given model and view in final fields, next to a mutable reader and a lazily built
 * content value; only view is null-checked, so a null model is stored as is.
 */
package com.quatetix.aupub.webview;

import kotlin.Lazy;
import kotlin.LazyKt;

import mvp.AuPubModel;
import mvp.AuPubModelImpl;
import mvp.AuPubView;

import reader.aup.AupReader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects an AuPub model and view; reader stays null until something assigns it.
 */
public final class AuPubWebViewPresenter {

    public final AuPubModel model;
    public final AuPubView view;

    public AupReader reader;

    /**
     * Built once, on the first read of value, by the initializer that is given this presenter.
     */
    public final Lazy auPubContent = LazyKt.lazy(new AuPubWebViewPresenterAuPubContent(this));

    public AuPubWebViewPresenter(AuPubModelImpl model, AuPubView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.model = model;
        this.view = view;
    }
}
