package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Holds the key under which the sign-in client is registered (AuthConstants.DEFAULT_OPTIONS).
 */
public final class SignInKey {
    /**
     * Each SignInKey makes its own ClientKey, so registration and lookup must share one instance.
     */
    public final Api.ClientKey<SignInClientImpl> key = new Api.ClientKey<>();
}
