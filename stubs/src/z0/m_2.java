// Obfuscated name of Compose's Brush (androidx.compose.ui.graphics.Brush): stand-in base of the two
// kinds StyledTextPaint tells apart (i0_2 solid colour, f0_2 shader brush).
package z0;

public abstract class m_2 {
}
