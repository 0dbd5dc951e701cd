package articlelist

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.branenex.app.R
import com.quatetix.aupubreader.core.AuNavItem

/** From the article list to the reader, with the article to show. */
data class ArticleListToReaderDirections(val navItem: AuNavItem) : NavDirections {
    override val actionId get() = R.id.action_articleListFragment_to_readerFragment
    /**
     * The key must match the reader destination's argument name; bundleOf throws for a navItem
     * type a Bundle cannot hold.
     */
    override val arguments get() = bundleOf("navItem" to navItem)
}
