/*
 * Builds the registration screen from a LoginViewModel shared with other screens: it sets the
 * header title, turns the consent sentence into two tappable links, and wires the form button and
 * back button. Both links navigate through the view model to the same privacy-policy destination,
 * passing a title and page address. A toast appears when the view model's registered event fires.
 */
package com.branenex.app.feature.register

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import binding.RegisterBinding
import com.branenex.app.R
import com.branenex.app.common.model.UrlWithTitle
import com.branenex.app.feature.login.LoginViewModel
import app.nav2.ActionRegisterFragmentToPrivacyPolicyFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import span.ClickSpan
import app.ui.BaseBindingFragment
import util.observeEvent

class RegisterFragment : BaseBindingFragment<RegisterBinding>() {

    companion object {
        // Makes the first occurrence of target inside span clickable.
        fun applyClickableSpan(span: SpannableString, target: String, clickSpan: ClickSpan) {
            // indexOf returns -1 when target is absent, so nothing is set; e.g. "Terms" in "Accept
            // Terms" starts at 7 and the span covers 7 up to 12, exclusive.
            val startIndex = span.indexOf(target, startIndex = 0)
            if (startIndex > -1) {
                span.setSpan(
                    clickSpan,
                    startIndex,
                    startIndex + target.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * sharedViewModel gives the activity-scoped instance, so register state and navigation go
     * through the same object the login screen uses.
     */
    val loginViewModel: LoginViewModel by sharedViewModel()

    override fun onViewCreated(view: View) {
        bindViewModel(loginViewModel)

        binding.headerRegister.tvTitle.setText(getString(R.string.txt_register))

        val termsText = getString(R.string.text_terms)
        val privacyText = getString(R.string.text_privacy_policy)
        // The placeholders are filled with the same strings later searched for spans; if a
        // translation omits a placeholder, that link is simply not made clickable.
        val privacyPolicyText = getString(R.string.txt_privacy_policy_param)
            .replace("@Terms@", termsText).replace("@Privacy@", privacyText)
        val spannableString = SpannableString(privacyPolicyText)


        // Both spans differ only in title and page address; each resolves its title through the
        // view model's context repository at click time.
        val privacyClickSpan = ClickSpan {
            val urlWithTitle = UrlWithTitle(
                //Page title
                loginViewModel.contextRepository.getString(R.string.text_privacy_policy),
                //Page url
                "https://publisher.example/gizlilik-politikasi"
            )

            loginViewModel.navigate(ActionRegisterFragmentToPrivacyPolicyFragment(urlWithTitle))
        }
        val termsClickSpan = ClickSpan {
            val urlWithTitle = UrlWithTitle(
                //Page title
                loginViewModel.contextRepository.getString(R.string.text_terms),
                //Page url
                "https://publisher.example/aboneliksozlesmesi"
            )

            loginViewModel.navigate(ActionRegisterFragmentToPrivacyPolicyFragment(urlWithTitle))
        }

        applyClickableSpan(
            spannableString,
            termsText,
            termsClickSpan
        )

        applyClickableSpan(
            spannableString,
            privacyText,
            privacyClickSpan
        )

        binding.tvPrivacyPolicy.setText(spannableString)

        // Without this movement method the TextView would not route taps to the ClickSpans, so the
        // links would show but not respond.
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // Only a toast is shown on success; this fragment does not navigate away itself.
        loginViewModel.registered.observeEvent(this) {
            Toast.makeText(
                requireContext(),
                getString(R.string.register_success_text),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Raw field text, including the repeated password, is passed unchecked; any validation is
        // left to register.
        binding.btnRegister.setOnClickListener {
            loginViewModel.register(
                binding.etFirstNameRegister.text.toString(),
                binding.etLastNameRegister.text.toString(),
                binding.etMailRegister.text.toString(),
                binding.etPasswordRegister.text.toString(),
                binding.etRePasswordRegister.text.toString()
            )
        }
        binding.headerRegister.btnBack.setOnClickListener { goBack() }
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RegisterBinding =
        RegisterBinding.inflate(inflater, container, false)
}
