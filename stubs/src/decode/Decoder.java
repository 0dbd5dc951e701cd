// Relocated name of Coil 1.x's decoder: extends coil.decode.Decoder.
package decode;

public interface Decoder extends coil.decode.Decoder {
}
