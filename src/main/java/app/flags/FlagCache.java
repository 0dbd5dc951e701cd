/*
 * Holds one named flag with a default value and resolves that value from an explicit argument, a
 * cached copy or a supplier. On the main thread, resolve only reads cachedValue. On a worker
 * thread it first refreshes cachedValue for every flag in FlagRegistry.flags and then calls this
 * flag's own supplier directly. CACHE_LOCK is static, so all instances share it around reads and
 * writes of the cached values.
 */
package app.flags;

import threads.ThreadChecks;

public final class FlagCache {
    public static final Object CACHE_LOCK = new Object();
    
    public final String name;
    public final Object defaultValue;
    public final Object overrideValue;
    public final FlagSupplier supplier;

    public final Object lock = new Object();
    public volatile Object cachedValue = null;

    public FlagCache(String name, Object defaultValue, Object overrideValue, FlagSupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.overrideValue = overrideValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object overrideValue) {
        synchronized (this.lock) {

        }

        // A non-null argument is returned as is, and neither the cache nor any supplier is
        // touched.
        if (overrideValue != null) {
            return overrideValue;
        }

        // While this static field is null, the default is returned and no supplier is read.
        if (com.google.android.gms.internal.measurement.z4_2.a == null) {
            return this.defaultValue;
        }

        Object cachedValue;

        // On the main thread only the cached value may be read.
        synchronized (CACHE_LOCK) {
            if (ThreadChecks.isMainThread()) {
                // A flag that has never been refreshed falls back to its default here.
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }

        // Refresh the cached value of every registered flag.
        try {
            // Every registered flag is rewritten, this one included. A null supplier, or one that
            // throws IllegalStateException, leaves null cached for that flag. A SecurityException
            // ends the whole loop, so flags not yet reached keep their old cached value.
            for (FlagCache flag : FlagRegistry.flags) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException(
                            "Refreshing flag cache must be done on a worker thread.");
                }

                // Reset for each flag so that a failed or missing supplier does not inherit the
                // previous flag's value.
                cachedValue = null;

                try {
                    FlagSupplier supplier = flag.supplier;
                    if (supplier != null) {
                        cachedValue = supplier.get();
                    }
                } catch (IllegalStateException ignored) {}

                synchronized (CACHE_LOCK) {
                    flag.cachedValue = cachedValue;
                }
            }
        } catch (SecurityException ignored) {}

        // The result comes from a fresh supplier call, not from the cache just written. A
        // SecurityException or IllegalStateException from that call falls back to the default.
        if (this.supplier == null) {
            return this.defaultValue;
        }

        try {
            return this.supplier.get();
        } catch (SecurityException ignored) {
            return this.defaultValue;
        } catch (IllegalStateException ignored) {
            return this.defaultValue;
        }
    }
}
