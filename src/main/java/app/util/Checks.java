package app.util;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Argument checks, handed on to play-services-basement's Preconditions.
 */
public final class Checks {
    /**
     * Returns [value] itself, so the check can be used inside an expression.
     */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
