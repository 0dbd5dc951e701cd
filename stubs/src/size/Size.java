// Relocated name of Coil 1.x's size: wraps coil.size.Size (sealed).
package size;

public final class Size {
    public final coil.size.Size size;

    public Size(coil.size.Size size) {
        this.size = size;
    }
}
