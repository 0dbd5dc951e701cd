/*
 * Parses a book archive in a length-prefixed binary format and serves single entries from it. open
 * points a buffered Okio source at the file and runs readContent. That method reads the header and
 * an entry table, then walks the data section once, recording each entry's byte offset and length.
 * readInt and readString keep offset equal to the bytes consumed, which makes those offsets
 * absolute file positions. readFile relies on them, so content must come from a successful open
 * first.
 */
package reader.aup;

import com.quatetix.aupubreader.core.AuNavigation;
import com.quatetix.aupubreader.core.AuPubContent;
import com.quatetix.aupubreader.core.AuPubEofException;
import com.quatetix.aupubreader.core.AuPubException;
import com.quatetix.aupubreader.core.AuPubFile;
import com.quatetix.aupubreader.core.AuPubMeta;

import com.google.gson.Gson;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public final class AupReader {
    public AuPubContent content;
    public String path;
    public BufferedSource source = new Buffer();
    public final Gson gson = new Gson();

    public int offset;

    /**
     * Fields must be read in exactly this order, with each int being 4 big-endian bytes. The magic
     * plus seven ints take 32 bytes, so with no signature the details length int starts at byte
     * 44.
     */
    public final AuPubContent readContent()
            throws AuPubException.NotValidAuPubFormat, AuPubException.VersionNotSupported, IOException {
        AuPubContent content = new AuPubContent(null, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, null, 0, 0, null, null, 131071, null);

        content.setAup(readString(4));
        if (!Intrinsics.areEqual(content.getAup(), "AUP0"))
            throw AuPubException.NotValidAuPubFormat.INSTANCE;

        content.setVersion(readInt());
        // Versions up to 2 are accepted, and the exception carries both the version found and that
        // maximum.
        if (content.getVersion() > 2)
            throw new AuPubException.VersionNotSupported(content.getVersion(), 2);

        content.setRevision(readInt());
        content.setServerVersion(readInt());
        content.setContentType(readInt());
        content.setExpiresAt(readInt());
        content.setLength(readInt());
        content.setSignLength(readInt());

        // offset is advanced by hand here because readFully bypasses readString.
        if (content.getSignLength() > 0) {
            Buffer buffer = new Buffer();
            int count = content.getSignLength();
            offset += count;
            source.readFully(buffer, count);
            content.setSignData(buffer.readByteArray(buffer.size()));
        }

        content.setCompressionType(readInt());
        content.setCompressionLevel(readInt());

        content.setEncryptionType(readInt());

        content.getDetails().setLength(readInt());
        content.getDetails().setDetailsJson(readString(content.getDetails().getLength()));

        content.setPositionsLength(readInt());
        content.setPositionsCount(readInt());
        ArrayList<AuPubFile> files = new ArrayList<>();
        // First pass over the table: each record is a hash (read but unused), a length-prefixed
        // name and length-prefixed metadata JSON. Offsets and lengths come from the next loop.
        for (int i = 0, count = content.getPositionsCount(); i < count; i ++) {
            int hash = readInt();
            String name = readString(readInt());
            String metaJson = readString(readInt());
            AuPubMeta meta = gson.fromJson(metaJson, AuPubMeta.class);
            // Gson returns null for empty JSON text, so a default meta is used; an empty mime type
            // or encoding falls back to binary and UTF-8.
            if (meta == null)
                meta = new AuPubMeta();
            if (meta.getMimeType().length() == 0)
                meta.setMimeType("application/octet-stream");
            if (meta.getEncoding().length() == 0)
                meta.setEncoding("utf-8");
            files.add(new AuPubFile(name, 0, 0, meta, 6, null));
        }
        content.setFiles(files);

        String navJson = "";
        // Second pass, in table order: each entry is a 4-byte length followed by its bytes. The
        // recorded offset points past that int, so a length at byte 200 gives offset 204.
        for (AuPubFile file : content.getFiles()) {
            int len = readInt();

            file.setOffset(offset);
            file.setLength(len);

            // Only nav.json is loaded at open; all other entries are skipped. If several entries
            // share that name, the last one wins.
            if (Intrinsics.areEqual(file.getName(), "nav.json")) {
                navJson = readString(len);
            } else {
                offset += len;
                source.skip(len);
            }
        }

        // A nav.json that fails to parse is logged and ignored, so a bad table of contents does
        // not fail the open.
        if (navJson.length() > 0) {
            try {
                AuNavigation navigation = gson.fromJson(navJson, AuNavigation.class);
                Intrinsics.checkNotNullExpressionValue(navigation, "gson.fromJson(navJson, AuNavigation::class.java)");
                content.setNavigation(navigation);
            }
            catch (Exception t) {
                t.printStackTrace();
            }
        }

        return content;
    }

    /**
     * Returns the first entry with a matching name, or null when nothing is open, the name is
     * absent or the read fails. Each call reads from disk without caching.
     */
    public final byte[] readFile(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "file");

        byte[] data = null;

        if (content != null) {
            AuPubFile file = null;
            List<AuPubFile> files = content.getFiles();
            if (files != null) {
                for (AuPubFile it : files) {
                    if (Intrinsics.areEqual(it.getName(), fileName)) {
                        file = it;
                        break;
                    }
                }

                if (file == null) return null;

                // Reopens the file each time so reads start from byte 0 and skip straight to the
                // entry, closing the previous source; the lock keeps concurrent reads from sharing
                // one source.
                synchronized (this) {
                    try {
                        File f = new File(path);
                        source.close();
                        source = Okio.buffer(Okio.source(f));
                        source.skip(file.getOffset());
                        data = source.readByteArray(file.getLength());
                    } catch (Exception t) {
                        if (BookCache.debugLogging)
                            t.printStackTrace();
                    }
                }
            }
        }

        return data;
    }

    /**
     * Resets offset before parsing so positions are counted from the new file's start. On failure
     * the source is closed and the throwable is rethrown unchanged, except EOF.
     */
    public final void open(String aupFile) {
        try {
            File f = new File(aupFile);
            source = Okio.buffer(Okio.source(f));
            path = aupFile;
            offset = 0;
            try {
                this.content = readContent();
            } catch (EOFException t) {
                throw new AuPubEofException(offset, aupFile);
            }
        } catch (Throwable t) {
            close();
            throw sneakyThrow(t);
        }
    }

    // The offset is advanced before reading so an EOF reports the position that was requested.
    public final int readInt() throws IOException {
        offset += 4;
        return source.readInt();
    }

    /**
     * len is a byte count, so offset stays a byte position even for multibyte UTF-8 text.
     */
    public final String readString(int len) throws IOException {
        offset += len;
        return source.readUtf8(len);
    }

    public final synchronized void close() {
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable escapes as is; the return type only
        // allows writing throw sneakyThrow(t).
        throw (T) thrown;
    }

    public AupReader() { }
}
