// Relocated name of play-services-basement's Preconditions: hands on to
// com.google.android.gms.common.internal.Preconditions.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Arguments {
    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static String requireNonEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
