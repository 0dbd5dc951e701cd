package reader

import app.binding.BookmarkItemBinding
import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import com.shockwave.pdfium.PdfDocument

/** The PDF's outline entries, one row_bookmark each; a tap hands the entry to [onBookmarkClick]. */
class BookmarksAdapter : BaseListAdapter<PdfDocument.Bookmark, BookmarkItemBinding>() {
    override val layoutId get() = R.layout.row_bookmark
    override val variableId get() = 1

    /**
     * Delegates to onItemClick, so setting either property sets the same handler.
     */
    var onBookmarkClick by this::onItemClick
}
