package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class AuthConstants {
    /**
     * One shared key, created when this class is first loaded.
     */
    public static final Api.ClientKey DEFAULT_OPTIONS = new Api.ClientKey();

    static {
        new ClientBuilder();
        new Scope("profile");
        new Scope("email");
    }
}
