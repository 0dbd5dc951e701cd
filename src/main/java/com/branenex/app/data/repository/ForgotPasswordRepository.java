package com.branenex.app.data.repository;

import com.branenex.app.network.ext.ApiWrapperKt;

import api.ApiService;

import domain.ForgotPasswordSource;

import qe.c_2;

/**
 * Forgot-password source that routes the request through apiWrapper so the call runs inside the
 * shared API wrapper.
 */
public final class ForgotPasswordRepository implements ForgotPasswordSource {

    public final ApiService api;

    public ForgotPasswordRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public final Object forgotPassword(String str, c_2 continuation) {
        // The arguments after the email string are passed through to the generated block
        // unchanged.
        return ApiWrapperKt.apiWrapper(new ForgotPasswordRepoImpl$forgotPass$2(this, str, 1, null), continuation);
    }
}
