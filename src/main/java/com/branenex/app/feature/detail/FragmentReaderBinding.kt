/*
 * Binds the reader layout: the constructor looks each view up by id once, from the web view to the
 * bottom control bar and its icons. inflate always inflates unattached and only then adds the root
 * to the parent. So in both cases it holds the layout's own root, and the ConstraintLayout cast is
 * valid.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.branenex.app.R
import com.google.android.material.card.MaterialCardView
import com.quatetix.aupub.webview.AuPubWebView

/** View binding of fragment_reader (ReaderFragment). */
class FragmentReaderBinding(private val root: ConstraintLayout) : ViewBinding {
    val webView: AuPubWebView = root.findViewById(R.id.webView)
    val rlBack: RelativeLayout = root.findViewById(R.id.rlBack)
    val ivBack: ImageView = root.findViewById(R.id.ivBack)
    val cvBottomControl: MaterialCardView = root.findViewById(R.id.cvBottomControl)
    val clBottomControl: ConstraintLayout = root.findViewById(R.id.clBottomControl)
    val ivControls: ImageView = root.findViewById(R.id.ivControls)
    val ivBookmark: ImageView = root.findViewById(R.id.ivBookmark)
    val ivMenu: ImageView = root.findViewById(R.id.ivMenu)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentReaderBinding(inflater.inflate(R.layout.fragment_reader, parent, false) as ConstraintLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
