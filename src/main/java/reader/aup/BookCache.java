/*
 * Shared through the static instance, it opens books and fetches their images by trying memory,
 * then an image file on disk, then the book itself. openBook makes the new reader and its file
 * name current on diskCache, and cacheThumbnails reads that current book. cacheDir and diskCache
 * must be assigned before openBook or loadImage run, as neither is null-checked there.
 */
package reader.aup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quatetix.aupubreader.core.AuNavItem;
import com.quatetix.aupubreader.core.AuNavigation;
import com.quatetix.aupubreader.core.AuPubContent;

import java.io.File;

public final class BookCache {
    public static final String keySeparator = "-__-";
    public static boolean debugLogging;

    public static final BookCache instance = new BookCache();

    public ImageDiskCache diskCache;
    public File cacheDir;

    public final BitmapMap memory = new BitmapMap();

    public AupReader openBook(String fileName) {
        File path = new File(cacheDir, fileName);
        String aupFile = path.getAbsolutePath();

        AupReader reader = new AupReader();
        reader.open(aupFile);

        diskCache.reader = reader;
        diskCache.fileName = fileName;

        return reader;
    }

    public Bitmap loadImage(String aupFile, String image) {
        // The memory key joins image then book name with no separator, unlike the disk file name
        // below.
        String memoryKey = image + aupFile;
        Bitmap bitmap = diskCache.memory.get(memoryKey);

        if (bitmap == null) {
            // Images already written to disk are stored as "<aupFile>-__-<image>"
            File file = new File(diskCache.rootDir + "/" + diskCache.folderName,
                    aupFile + keySeparator + image);
            if (file.exists()) {
                try {
                    // decodeFile returns null for an unreadable file, so that case also falls
                    // through to reading the book.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    diskCache.memory.put(image + aupFile, bitmap);
                } catch (Exception e) {
                    bitmap = null;
                }
            }

            if (bitmap == null) {
                // The reader comes from diskCache per book name, so this works for a book other
                // than the one last opened.
                byte[] data = diskCache.readerFor(aupFile).readFile(image);
                bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);

                if (bitmap != null)
                    diskCache.store(bitmap, aupFile, image);
            }
        }

        return bitmap;
    }

    public void cacheThumbnails() {
        if (diskCache == null) return;

        String aupFile = diskCache.fileName;
        if (aupFile == null) return;

        AupReader reader = diskCache.readerFor(aupFile);

        AuPubContent content = reader.content;
        if (content == null) return;

        AuNavigation nav = content.getNavigation();
        if (nav == null) return;

        Iterable<AuNavItem> contents = nav.getContents();
        if (contents == null) return;

        for (AuNavItem item : contents) {
            String thumb = item.getThumb();
            if (thumb == null) continue;

            byte[] data = reader.readFile(thumb);
            if (data == null) continue;

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) continue;

            int THUMBNAIL_SIZE = 256;

            if ((bitmap.getWidth() > THUMBNAIL_SIZE) || (bitmap.getHeight() > THUMBNAIL_SIZE)) {
                // The scale keeps the aspect ratio and fits the longer side to 256, so 1024 by 512
                // gives a scale of 0.25 and 256 by 128.
                float scale = 1F * THUMBNAIL_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale),
                        false
                );
            }

            // Stored under the book the thumbnails were read from, even when another book has been
            // opened meanwhile.
            diskCache.store(bitmap, aupFile, thumb);
        }
    }
}
