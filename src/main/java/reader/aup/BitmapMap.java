package reader.aup;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory tier of the book image cache, keyed by image name followed by the file name.
 */
public final class BitmapMap extends LruCache<String, Bitmap> {
    public BitmapMap() {
        // With sizeOf not overridden, 100 counts entries, not bytes: at most 100 bitmaps are kept.
        super(100);
    }
}
