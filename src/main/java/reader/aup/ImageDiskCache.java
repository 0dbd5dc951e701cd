package reader.aup;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Disk tier of the book image cache: images are written to rootDir/thumbs/"aupFile-__-image".
 * Remembers the book opened last.
 */
public final class ImageDiskCache {
    public final BitmapMap memory;
    public final File rootDir;
    public final String folderName = "thumbs";
    public String fileName;
    public AupReader reader;

    public ImageDiskCache(BitmapMap memory, File rootDir) {
        this.memory = memory;
        this.rootDir = rootDir;
    }

    /**
     * The open reader when it holds aupFile, otherwise aupFile opened from rootDir.
     */
    public AupReader readerFor(String aupFile) {
        // The remembered reader is reused only when fileName matches; a null aupFile throws
        // NullPointerException.
        if (reader != null && aupFile.equals(fileName)) return reader;
        // A newly opened reader is not remembered, so fileName and reader stay as they were.
        AupReader other = new AupReader();
        other.open(new File(rootDir, aupFile).getAbsolutePath());
        return other;
    }

    public void store(Bitmap bitmap, String aupFile, String image) {
        // The memory key is image followed by aupFile with no separator, unlike the file name on
        // disk.
        memory.put(image + aupFile, bitmap);
        File file = new File(rootDir + "/" + folderName, aupFile + BookCache.keySeparator + image);
        // An image name holding "/" puts the file in a sub-folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is dropped, and the bitmap stays cached in memory regardless.
            if (BookCache.debugLogging) e.printStackTrace();
        }
    }
}
