/*
 * Binds the downloaded-issues layout: the header (bound through HeaderBinding), the list, and the
 * empty-state image and text. inflate is the entry point. It looks each view up once and passes
 * the results to the constructor, which only stores them.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.branenex.app.R

/** View binding of fragment_downloaded. */
class FragmentDownloadedBinding(
    private val root: View,
    val headerDownloads: HeaderBinding,
    val rvDownloaded: RecyclerView,
    val ivEmptyDownloads: ImageView,
    val tvEmptyDownloads: TextView,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentDownloadedBinding {
            // When attach is true and parent is non-null, inflate returns the parent. In that case
            // the lookups below search the parent, and the parent becomes root.
            val view = inflater.inflate(R.layout.fragment_downloaded, parent, attach)
            return FragmentDownloadedBinding(view, HeaderBinding.bind(view.findViewById(R.id.headerDownloads)),
                view.findViewById(R.id.rvDownloaded), view.findViewById(R.id.ivEmptyDownloads), view.findViewById(R.id.tvEmptyDownloads))
        }
    }
}
