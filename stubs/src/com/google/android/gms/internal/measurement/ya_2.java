// Stand-in for a play-services-measurement flag holder (R8 name ya_2): b is its instance, a the supplier of its values.
package com.google.android.gms.internal.measurement;

public final class ya_2 {
    public static final ya_2 b = new ya_2();
    public final za_2 a = new za_2();
}
