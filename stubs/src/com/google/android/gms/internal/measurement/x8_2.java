// Stand-in for a play-services-measurement flag holder (R8 name x8_2): b is its instance, zza() its flag values.
package com.google.android.gms.internal.measurement;

public final class x8_2 {
    public static final x8_2 b = new x8_2();

    public x8_2 zza() {
        return this;
    }

    public boolean w() {
        return false;
    }

    public boolean B() {
        return false;
    }
}
