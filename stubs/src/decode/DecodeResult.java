// Relocated name of Coil 1.x's decode result: wraps coil.decode.DecodeResult (final).
package decode;

public final class DecodeResult {
    public final coil.decode.DecodeResult result;

    public DecodeResult(coil.decode.DecodeResult result) {
        this.result = result;
    }
}
