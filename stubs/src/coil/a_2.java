// Obfuscated name of Coil 1.x's image loader: extends coil.ImageLoader.
package coil;

public interface a_2 extends ImageLoader {
}
