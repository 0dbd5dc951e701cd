// Stand-in for the play-services-measurement holder (R8 name z4_2) whose a is set once flags can be read; null means defaults.
package com.google.android.gms.internal.measurement;

public final class z4_2 {
    public static Object a;
}
