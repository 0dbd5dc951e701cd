/*
 * Maps a products response to the products it carries, its items list, as it is.
 */
package cache

import com.branenex.app.common.model.db.Product
import com.branenex.app.common.model.network.GetProductsResponse
import mapper.ResponseMapper

class ProductMapper : ResponseMapper<GetProductsResponse, Product> {
    override fun map(response: GetProductsResponse) = response.items
}
