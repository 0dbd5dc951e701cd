// Obfuscated name of Compose's Color companion (androidx.compose.ui.graphics.Color): g is
// Color.Unspecified's packed value; h is the int constant StyledTextPaint.applyColor reads.
package z0;

public final class r_2 {
    public static final long g = 16L;
    public static final int h = 0;
}
