// Relocated name of Coil 1.x's decode options: wraps coil.decode.Options (final).
package decode;

public final class Options {
    public final coil.decode.Options options;

    public Options(coil.decode.Options options) {
        this.options = options;
    }
}
