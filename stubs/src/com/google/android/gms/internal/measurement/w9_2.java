// Stand-in for a play-services-measurement flag holder (R8 name w9_2): b is its instance, a the supplier of its values.
package com.google.android.gms.internal.measurement;

public final class w9_2 {
    public static final w9_2 b = new w9_2();
    public final x9_2 a = new x9_2();
}
