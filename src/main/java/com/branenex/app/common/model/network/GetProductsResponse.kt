/*
 * Wraps a list of Product values under a single items field.
 */
package com.branenex.app.common.model.network

import com.branenex.app.common.model.db.Product

data class GetProductsResponse(val items: List<Product>)
