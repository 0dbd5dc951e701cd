/*
 * Inflates fragment_category and keeps the views the fragment works with as fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.branenex.app.R

/** View binding of fragment_category. */
class FragmentCategoryBinding(
    private val root: View,
    val vpCategories: ViewPager2,
    val llDescriptions: LinearLayout,
    val btnBrowse: View,
    val composeView: ComposeView,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentCategoryBinding {
            // With attach true, inflate returns parent rather than the layout's own root, so root
            // and the lookups below then refer to parent.
            val view = inflater.inflate(R.layout.fragment_category, parent, attach)
            return FragmentCategoryBinding(view, view.findViewById(R.id.vpCategories), view.findViewById(R.id.llDescriptions),
                view.findViewById(R.id.btnBrowse), view.findViewById(R.id.composeView))
        }
    }
}
