package adapters

import app.binding.CategoryItemBinding
import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import com.branenex.app.common.model.db.Category

/** The category pager's pages; a tap reports the page's position. */
class CategoryAdapter : BaseListAdapter<Category, CategoryItemBinding>() {
    override val layoutId = R.layout.row_category
    override val variableId = 2
    /**
     * Reads and writes BaseListAdapter's onItemPositionClick, so both names hold one handler.
     */
    var onCategoryClick: (Int) -> Unit by this::onItemPositionClick
}
