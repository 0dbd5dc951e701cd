// Stand-in for android-pdf-viewer's PDFView (its pdfium renderer is native, no JVM build): the bytes go
// to PDFBox for the page count and the outline; nothing is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private final List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public void jumpTo(int page, boolean withAnimation) {
        currentPage = page;
    }

    public int getCurrentPage() { return currentPage; }

    public int getPageCount() { return pageCount; }

    public List<PdfDocument.Bookmark> getTableOfContents() { return tableOfContents; }

    public class Configurator {
        private final byte[] bytes;
        private OnLoadCompleteListener onLoadCompleteListener;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * In this stub the argument is ignored and the pages are never laid out, whereas the
         * library's swipeHorizontal chooses the swipe direction.
         */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        /**
         * In this stub the document is parsed and onLoad is called synchronously on the caller's
         * thread, whereas the library decodes in the background and draws the pages.
         */
        public void load() {
            tableOfContents.clear();
            try (PDDocument doc = Loader.loadPDF(bytes)) {
                pageCount = doc.getNumberOfPages();
                PDDocumentOutline outline = doc.getDocumentCatalog().getDocumentOutline();
                if (outline != null) {
                    for (PDOutlineItem item : outline.children()) {
                        tableOfContents.add(new PdfDocument.Bookmark(item.getTitle(), doc.getPages().indexOf(item.findDestinationPage(doc))));
                    }
                }
            } catch (IOException e) {
                Log.e("PDFView", "load failed", e); // the viewer reports a bad file instead of onLoad
                return;
            }
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
        }
    }
}
