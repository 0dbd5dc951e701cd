package com.quatetix.aupub.webview;

import me.c_2;

import mvp.AuPubModel;
import mvp.AuPubModelImpl;
import mvp.AuPubView;

import reader.aup.AupReader;

import ye.f_2;

/**
 * Connects an AuPub model and view; delegate stays null until something assigns it.
 */
public final class AuPubWebViewPresenter {

    public final AuPubModel model;
    public final AuPubView view;

    public AupReader delegate;

    /**
     * Field initializers run before the constructor body assigns model and view, so the helper
     * given this presenter must not read them while it is being built.
     */
    public final c_2 auPubContent$delegate = kotlin.a_2.b(new AuPubWebViewPresenter$auPubContent$2(this));

    public AuPubWebViewPresenter(AuPubModelImpl model, AuPubView view) {
        f_2.f(view, "view");
        this.model = model;
        this.view = view;
    }
}
