// Stand-in for an obfuscated play-services-measurement flag holder (internal, no public name): the
// static instance b whose supplier a answers a k9_2 from zza().
package com.google.android.gms.internal.measurement;

public final class j9 {
    public static final j9 b = new j9();
    public final j9 a = this;

    public Object zza() {
        return new k9_2();
    }
}
