// Obfuscated name of Compose's SolidColor (androidx.compose.ui.graphics.SolidColor): its colour a,
// packed as androidx.compose.ui.graphics.Color packs it.
package z0;

public final class i0_2 extends m_2 {
    public final long a;

    public i0_2(long color) {
        this.a = color;
    }
}
