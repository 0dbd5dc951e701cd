// Stand-in for an obfuscated play-services-measurement flag holder (internal, no public name): the
// static instance b whose supplier a answers a x9_2 from zza().
package com.google.android.gms.internal.measurement;

public final class w9_2 {
    public static final w9_2 b = new w9_2();
    public final w9_2 a = this;

    public Object zza() {
        return new x9_2();
    }
}
