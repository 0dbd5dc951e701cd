/*
 * Play services client builder that is typed to produce a SignInClientImpl from ApiOptions. The
 * framework calls buildClient with the context, looper, client settings, options, connection
 * callbacks and failure listener whenever it needs a client for this API.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class ClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, ApiOptions> {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        ApiOptions optionsWithDefaults = (ApiOptions) options;
        throw null;
    }
}
