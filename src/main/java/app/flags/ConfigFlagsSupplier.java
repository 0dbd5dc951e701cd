/*
 * A stateless FlagSupplier whose one shared INSTANCE returns a value from a measurement library
 * call on each get.
 */
package app.flags;

import com.google.android.gms.internal.measurement.x8_2;

public final class ConfigFlagsSupplier implements FlagSupplier {
    
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();

    @Override
    public final Object get() {
        return x8_2.b.zza().w();
    }
}
