// Obfuscated name of Compose's Color companion (androidx.compose.ui.graphics.Color): g is
// Color.Unspecified's packed value.
package z0;

public final class r_2 {
    public static final long g = 16L;
}
