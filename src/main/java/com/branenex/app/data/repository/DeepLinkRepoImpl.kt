/*
 * Sends a deep-link reference string to ApiService.updateRef inside an UpdateRefRequest, returning
 * the outcome as the ApiResponse that apiWrapper produces.
 */
package com.branenex.app.data.repository

import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.UpdateRefRequest
import com.branenex.app.common.model.UpdateRefsResponse
import com.branenex.app.network.ext.apiWrapper
import com.branenex.app.network.ApiService
import repository.DeepLinkRepository

class DeepLinkRepoImpl(private val api: ApiService) : DeepLinkRepository {

    override suspend fun callUpdateRef(ref: String): ApiResponse<UpdateRefsResponse> =
        apiWrapper {
            // The request body is built from ref alone, with no other fields set here.
            api.updateRef(UpdateRefRequest(ref))
        }

}
