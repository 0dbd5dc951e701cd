// Stand-in for an obfuscated play-services-measurement flag set (internal): b() answers its default.
package com.google.android.gms.internal.measurement;

public final class x9_2 {
    public Object b() {
        return 0.0d;
    }
}
