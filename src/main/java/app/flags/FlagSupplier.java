package app.flags;

/**
 * Reads the current value of one flag.
 */
public interface FlagSupplier {
    Object get();
}
