/*
 * One suspending call that sends a ref string and gets an UpdateRefsResponse back.
 */
package repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.UpdateRefsResponse

interface DeepLinkRepository {
    suspend fun callUpdateRef(ref: String): ApiResponse<UpdateRefsResponse>
}
