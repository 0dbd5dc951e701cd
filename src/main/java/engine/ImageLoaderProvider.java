/*
 * Gives callers access to a coil ImageLoader instance.
 */
package engine;

public interface ImageLoaderProvider {
    public coil.ImageLoader getImageLoader();
}
