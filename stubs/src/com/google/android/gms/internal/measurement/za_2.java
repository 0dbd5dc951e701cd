// Stand-in for the play-services-measurement flag values (R8 name za_2) that ya_2 supplies; zza() is the supplier's get.
package com.google.android.gms.internal.measurement;

public final class za_2 {
    public za_2 zza() {
        return this;
    }

    public String b() {
        return "";
    }
}
