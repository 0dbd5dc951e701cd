// Stand-in for an obfuscated play-services-measurement flag holder (internal, no public name): the
// static instance b, its zza() and the two flag reads w() and B(), answering their defaults.
package com.google.android.gms.internal.measurement;

public final class x8_2 {
    public static final x8_2 b = new x8_2();

    public x8_2 zza() {
        return this;
    }

    public Object w() {
        return Boolean.FALSE;
    }

    public Object B() {
        return Boolean.FALSE;
    }
}
