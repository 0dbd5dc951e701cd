// Stand-in for the play-services-measurement flag values (R8 name k9_2) that j9 supplies; zza() is the supplier's get.
package com.google.android.gms.internal.measurement;

public final class k9_2 {
    public k9_2 zza() {
        return this;
    }

    public long a() {
        return 0L;
    }

    public long b() {
        return 0L;
    }
}
