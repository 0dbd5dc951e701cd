// Obfuscated name of Compose's Shadow (androidx.compose.ui.graphics.Shadow): colour a and offset b
// packed as Compose packs them, blur radius c; d is Shadow.None (black, no offset, no blur).
package z0;

public final class g0 {
    public static final g0 d = new g0(0xFF000000L << 32, 0L, 0f);

    public final long a;
    public final long b;
    public final float c;

    public g0(long color, long offset, float blurRadius) {
        this.a = color;
        this.b = offset;
        this.c = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g0)) {
            return false;
        }
        g0 shadow = (g0) other;
        return a == shadow.a && b == shadow.b && c == shadow.c;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(a) * 31 + Long.hashCode(b)) * 31 + Float.hashCode(c);
    }
}
