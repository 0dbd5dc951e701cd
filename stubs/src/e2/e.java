// Obfuscated name of Compose's TextDecoration: wraps androidx.compose.ui.text.style.TextDecoration;
// b, c and d are None, Underline and LineThrough, a() is contains().
package e2;

import androidx.compose.ui.text.style.TextDecoration;

public final class e {
    public static final e b = new e(TextDecoration.Companion.getNone());
    public static final e c = new e(TextDecoration.Companion.getUnderline());
    public static final e d = new e(TextDecoration.Companion.getLineThrough());

    public final TextDecoration decoration;

    public e(TextDecoration decoration) {
        this.decoration = decoration;
    }

    public boolean a(e other) {
        return decoration.contains(other.decoration);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e && decoration.equals(((e) other).decoration);
    }

    @Override
    public int hashCode() {
        return decoration.hashCode();
    }
}
