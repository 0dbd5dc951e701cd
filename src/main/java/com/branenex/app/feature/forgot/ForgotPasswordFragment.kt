package com.branenex.app.feature.forgot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.branenex.app.R
import com.branenex.app.binding.FragmentForgotPasswordBinding
import com.branenex.app.common.NavCommand
import com.branenex.app.common.ProductCodes
import com.branenex.app.common.model.AError
import com.branenex.app.common.observeEvent
import com.branenex.app.common.trigger
import app.ui.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Forgot password fragment. Validates the entered email and asks the backend
 * to send a password reset mail.
 */
class ForgotPasswordFragment : BaseBindingFragment<FragmentForgotPasswordBinding>() {

    private val viewModel by viewModel<ForgotPasswordViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentForgotPasswordBinding.inflate(inflater, container, false)

    override fun setupView(view: View) {
        bindViewModel(viewModel)
        binding.headerFP.tvTitle.text = getString(R.string.title_forgot_password)

        // The reset mail was accepted. The success text is posted to the view model so the screen
        // we return to can show it, and then this screen is left.
        viewModel.messages.observeEvent(this) {
            // Publish the success message, then step back.
            viewModel.successMessage.postValue(getString(R.string.forgot_success_text))
            findNavController().navigateUp()
        }

        // The back button only steps up the back stack and sends nothing.
        binding.headerFP.btnBack.setOnClickListener { findNavController().navigateUp() }

        binding.btnForgot.setOnClickListener {
            val email = binding.etMailForgotPass.text.toString()
            // An empty field shows the same validation error as a malformed one, and no request is
            // sent.
            if (email.isEmpty()) {
                viewModel.showError(AError.StringResError(R.string.err_email_validation))
                return@setOnClickListener
            }
            // The whole input must match PRODUCT_CODES, not just part of it. The backend is called
            // only when it does.
            if (!ProductCodes.PRODUCT_CODES.matcher(email).matches()) {
                viewModel.showError(AError.StringResError(R.string.err_email_validation))
                return@setOnClickListener
            }
            viewModel.request(
                { viewModel.repository.forgotPassword(email) },
                {
                    // A false result does nothing here. The fields stay as they are and no message
                    // or navigation is triggered.
                    if (it) {
                        viewModel.messages.trigger()
                        viewModel.navCommands.send(NavCommand.Back)
                    }
                }
            )
        }
    }
}
