package app.flags;

/**
 * Reads the current value of one flag (FlagCache.supplier).
 */
public interface FlagSupplier {
    /**
     * Each call reads anew; nothing here caches the value.
     */
    Object get();
}
