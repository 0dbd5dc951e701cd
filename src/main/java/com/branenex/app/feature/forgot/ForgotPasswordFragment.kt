package com.branenex.app.feature.forgot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.branenex.app.R
import com.branenex.app.binding.FragmentForgotPasswordBinding
import util.ProductCodes
import com.branenex.app.common.model.AError
import util.observeEvent
import util.trigger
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

    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)
        binding.headerFP.tvTitle.text = getString(R.string.title_forgot_password)

        // The reset mail was accepted. The success text is posted to the view model so the screen
        // we return to can show it, and then this screen is left.
        viewModel.resetMailSent.observeEvent(this) {
            // Publish the success message, then step back.
            viewModel.toastMessage.postValue(getString(R.string.forgot_success_text))
            findNavController().navigateUp()
        }

        // The back button only steps up the back stack and sends nothing.
        binding.headerFP.btnBack.setOnClickListener { findNavController().navigateUp() }

        binding.btnForgot.setOnClickListener {
            val email = binding.etMailForgotPass.text.toString()
            // An empty field shows the same validation error as a malformed one, and no request is
            // sent.
            if (email.isEmpty()) {
                viewModel.emitError(AError.StringResError(R.string.err_email_validation))
                return@setOnClickListener
            }
            // The whole input must match EMAIL_PATTERN, not just part of it. The backend is called
            // only when it does.
            if (!ProductCodes.EMAIL_PATTERN.matcher(email).matches()) {
                viewModel.emitError(AError.StringResError(R.string.err_email_validation))
                return@setOnClickListener
            }
            viewModel.request(
                { viewModel.repository.forgotPassword(email) },
                {
                    // A false result does nothing here. The fields stay as they are and no message
                    // or navigation is triggered.
                    if (it) {
                        viewModel.resetMailSent.trigger()
                    }
                }
            )
        }
    }
}
