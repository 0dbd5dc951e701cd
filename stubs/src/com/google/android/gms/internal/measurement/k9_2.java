// Stand-in for an obfuscated play-services-measurement flag set (internal): a() and b() answer their
// defaults.
package com.google.android.gms.internal.measurement;

public final class k9_2 {
    public Object a() {
        return 0L;
    }

    public Object b() {
        return 0;
    }
}
