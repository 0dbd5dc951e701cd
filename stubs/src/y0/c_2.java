// Obfuscated name of Compose's Offset (a value class over a packed long): b() and c() unpack x and y
// the way androidx.compose.ui.geometry.Offset packs them.
package y0;

public final class c_2 {
    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
