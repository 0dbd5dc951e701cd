package app.flags;

import com.google.android.gms.internal.measurement.j9;
import com.google.android.gms.internal.measurement.k9_2;

/**
 * Supplies a flag value read from j9 through k9_2.a().
 */
public final class LongFlagsSupplier implements FlagSupplier {
    
    public static final LongFlagsSupplier INSTANCE = new LongFlagsSupplier();

    @Override
    public final Object get() {
        return ((k9_2) j9.b.a.zza()).a();
    }
}
