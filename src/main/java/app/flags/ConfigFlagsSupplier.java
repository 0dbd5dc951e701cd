package app.flags;

import com.google.android.gms.internal.measurement.x8_2;

import java.util.List;

/**
 * Supplies a flag value read from x8_2 through its w() accessor.
 */
public final class ConfigFlagsSupplier implements FlagSupplier {
    
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        return x8_2.b.zza().w();
    }
}
