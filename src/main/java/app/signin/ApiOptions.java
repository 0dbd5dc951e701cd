/*
 * Options type for a Play services API; both equals and hashCode throw a NullPointerException when
 * called.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public final class ApiOptions implements Api.ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
