/*
 * A stateless FlagSupplier with one shared INSTANCE; each get casts a measurement library object
 * and returns one of its values without caching.
 */
package app.flags;

import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.gms.internal.measurement.x9_2;

public final class DoubleFlagsSupplier implements FlagSupplier {
    
    public static final DoubleFlagsSupplier INSTANCE = new DoubleFlagsSupplier();

    @Override
    public final Object get() {
        return ((x9_2) w9_2.b.a.zza()).b();
    }
}
