// Stand-in for a play-services-measurement flag holder (R8 name j9): b is its instance, a the supplier of its values.
package com.google.android.gms.internal.measurement;

public final class j9 {
    public static final j9 b = new j9();
    public final k9_2 a = new k9_2();
}
