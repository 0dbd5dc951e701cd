// Stand-in for pdfium-android's PdfDocument (native, no JVM build): only the outline entry the app reads.
// The title is public here: BookmarkItemBinding reads the field.
package com.shockwave.pdfium;

public class PdfDocument {
    public static class Bookmark {
        public String title;
        long pageIdx;

        public Bookmark(String title, long pageIdx) {
            this.title = title;
            this.pageIdx = pageIdx;
        }

        public String getTitle() { return title; }

        public long getPageIdx() { return pageIdx; }
    }
}
