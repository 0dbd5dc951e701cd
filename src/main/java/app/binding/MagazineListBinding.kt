/*
 * Inflates the magazine list fragment layout and exposes its root, the list container and the
 * RecyclerView. Both children are looked up by id once, at inflation.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.branenex.app.R

/** View binding of fragment_magazine_list. */
class MagazineListBinding(
    private val root: View,
    val magazineListContainer: View,
    val rvMagazineList: RecyclerView,
) : ViewBinding {
    /**
     * Returns whatever inflate returned in the companion's inflate.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MagazineListBinding {
            val view = inflater.inflate(R.layout.fragment_magazine_list, parent, attach)
            // The view that inflate returns is both stored as the root and searched for the two
            // child ids.
            return MagazineListBinding(view, view.findViewById(R.id.magazineListContainer), view.findViewById(R.id.rvMagazineList))
        }
    }
}
