/*
 * Holds one shared SignInKey. When the class loads, it also builds a ClientBuilder and Scope
 * objects for "profile" and "email".
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class AuthConstants {
    public static final SignInKey DEFAULT_OPTIONS = new SignInKey();

    static {
        new ClientBuilder();
        new Scope("profile");
        new Scope("email");
    }
}
