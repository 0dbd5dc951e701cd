// Stand-in for an obfuscated play-services-measurement flag context holder (internal): a stays null
// until a flag context is set, so FlagCache answers defaults.
package com.google.android.gms.internal.measurement;

public final class z4_2 {
    public static Object a;
}
