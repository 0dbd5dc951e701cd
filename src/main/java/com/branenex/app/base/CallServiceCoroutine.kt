/*
 * Runs a suspending service call, posts false to the view model's loading flag, then passes the
 * result to success or failure.
 */
package com.branenex.app.base

import com.branenex.app.common.model.AError
import com.branenex.app.common.model.ApiResponse

internal suspend fun <T> callServiceCoroutine(
    viewModel: BaseViewModel,
    service: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    failure: ((AError) -> Unit)
) {

    service().let { result ->
        viewModel.loading.postValue(false)
        // Success is checked first, so a response carrying both a value and an error counts as
        // success.
        if (result.success != null) success(result.success!!)
        else if (result.error == null) failure(AError.Generic(-1))
        else failure(result.error!!)
    }

}
