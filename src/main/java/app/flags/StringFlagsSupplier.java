package app.flags;

import com.google.android.gms.internal.measurement.ya_2;
import com.google.android.gms.internal.measurement.za_2;

/**
 * Supplies a flag value read from ya_2 through za_2.b().
 */
public final class StringFlagsSupplier implements FlagSupplier {
    
    public static final StringFlagsSupplier INSTANCE = new StringFlagsSupplier();

    @Override
    public final Object get() {
        return ((za_2) ya_2.b.a.zza()).b();
    }
}
