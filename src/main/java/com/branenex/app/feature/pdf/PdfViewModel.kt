package viewmodel

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.shockwave.pdfium.PdfDocument

/** Shared by the PDF screen and its contents dialog: the outline, the page picked in it, and the read log. */
class PdfViewModel(val eventLogger: Analytics) : ViewModel() {
    val contents = MutableLiveData<List<PdfDocument.Bookmark>>()
    /**
     * LiveData keeps the last page, so an observer added later receives it again.
     */
    val jumpToPage = MutableLiveData<Int>()
}
