// Stand-in for an obfuscated play-services-measurement flag holder (internal, no public name): the
// static instance b whose supplier a answers a za_2 from zza().
package com.google.android.gms.internal.measurement;

public final class ya_2 {
    public static final ya_2 b = new ya_2();
    public final ya_2 a = this;

    public Object zza() {
        return new za_2();
    }
}
