/*
 * Categories already arrive as a list, so mapping returns the response unchanged.
 */
package cache

import com.branenex.app.common.model.db.Category
import mapper.ResponseMapper

class CategoryMapper : ResponseMapper<List<Category>, Category> {
    override fun map(response: List<Category>) = response
}
