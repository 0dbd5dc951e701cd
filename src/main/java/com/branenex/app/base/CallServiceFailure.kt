package com.branenex.app.base

import com.branenex.app.common.model.AError

/**
 * Sends every failure it receives to the view model's emitError.
 */
internal class CallServiceFailure(private val viewModel: BaseViewModel): (AError) -> Unit {
    override fun invoke(err: AError) {
        viewModel.emitError(err)
    }
}
