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
            val v = inflater.inflate(R.layout.fragment_downloaded, parent, attach)
            return FragmentDownloadedBinding(v, HeaderBinding.bind(v.findViewById(R.id.headerDownloads)),
                v.findViewById(R.id.rvDownloaded), v.findViewById(R.id.ivEmptyDownloads), v.findViewById(R.id.tvEmptyDownloads))
        }
    }
}
