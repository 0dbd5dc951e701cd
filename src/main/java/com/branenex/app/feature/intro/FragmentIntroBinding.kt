/*
 * Inflates fragment_intro and gathers its view pager, indicator row and intro button into one
 * binding, so callers reach these views without looking them up by id; inflate builds it and
 * getRoot returns the inflated view.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.branenex.app.R

/** View binding of fragment_intro. */
class FragmentIntroBinding(
    private val root: View,
    val introViewPager: ViewPager2,
    val indicatorsContainer: LinearLayout,
    val btnIntro: View,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentIntroBinding {
            // With attach true and a parent given, inflate returns the parent, so getRoot then
            // yields the parent, not the layout's root.
            val view = inflater.inflate(R.layout.fragment_intro, parent, attach)
            return FragmentIntroBinding(view, view.findViewById(R.id.introViewPager),
                view.findViewById(R.id.indicatorsContainer), view.findViewById(R.id.btnIntro))
        }
    }
}
