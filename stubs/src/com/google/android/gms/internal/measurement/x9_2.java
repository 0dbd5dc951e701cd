// Stand-in for the play-services-measurement flag values (R8 name x9_2) that w9_2 supplies; zza() is the supplier's get.
package com.google.android.gms.internal.measurement;

public final class x9_2 {
    public x9_2 zza() {
        return this;
    }

    public double b() {
        return 0;
    }
}
