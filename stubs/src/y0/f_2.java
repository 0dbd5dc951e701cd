// Obfuscated name of Compose's Size (a value class over a packed long, as
// androidx.compose.ui.geometry.Size packs it): the boxed value a, equality a(x, y), Unspecified c.
package y0;

public final class f_2 {
    public static final long c = 0x7FC000007FC00000L;

    public final long a;

    public f_2(long packed) {
        this.a = packed;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
