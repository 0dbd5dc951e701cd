/*
 * Handles the login screen: it binds the shared view model, sets the header title and skips
 * straight to the home activity when a token is already stored. It then wires the login,
 * forgot-password and back buttons. Typed email and password go to LoginViewModel.login, which
 * validates them and calls the repository. createBinding inflates the layout, checks every
 * required child in order and binds the nested header before any of this runs.
 */
package com.branenex.app.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.branenex.app.R
import com.google.android.material.button.MaterialButton
import app.binding.FragmentLoginBinding
import app.binding.HeaderLoginBinding
import androidx.navigation.ActionOnlyNavDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tracking.ClickEvent
import app.ui.BaseBindingFragment

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Obtained with sharedViewModel, so it is scoped to the hosting activity and other fragments
     * there that ask for LoginViewModel get this same instance.
     */
    private val viewModel: LoginViewModel by sharedViewModel()

    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)

        binding.header.tvTitle.text = getString(R.string.txt_login)

        with(viewModel) {
            // Any non-empty stored token counts as logged in, while an empty one keeps the user on
            // this screen. The check runs every time the view is created, not just once.
            if (preferences.getToken().isNotEmpty()) {
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_homeActivity))
            }
        }

        binding.btnLogin.setOnClickListener {
            submitLogin()
        }

        binding.btnForgotPass.setOnClickListener {
            // Tapping forgot password logs the click and opens its screen.
            viewModel.analytics.track(
                ClickEvent(
                    buttonName = "forgotten_password",
                    view = "Login",
                    extra = "forgotten_password",
                )
            )
            navigate(R.id.forgotPasswordFragment)
        }

        binding.header.btnBack.setOnClickListener {
            viewModel.analytics.track(ClickEvent("header back button clicked", view = "Login", extra = "back"))
            goBack()
        }

    }

    /**
     * Reads both fields at tap time and passes the raw text with no trimming; all validation
     * happens in the view model's login.
     */
    private fun submitLogin() {
        viewModel.login(
            email = binding.etMailLogin.text.toString(),
            password = binding.etPasswordLogin.text.toString(),
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Every required child is checked; the id of the first missing one is reported
        var id = R.id.btnForgotPass
        val btnForgotPass = view.findViewById<MaterialButton>(id)
        if (btnForgotPass != null) {
            id = R.id.btnLogin
            val btnLogin = view.findViewById<MaterialButton>(id)
            if (btnLogin != null) {
                id = R.id.etMailLogin
                val etMailLogin = view.findViewById<AppCompatEditText>(id)
                if (etMailLogin != null) {
                    id = R.id.etPasswordLogin
                    val etPasswordLogin = view.findViewById<AppCompatEditText>(id)
                    if (etPasswordLogin != null) {
                        id = R.id.headerLogin
                        // The header is an included layout, so its root is looked up as a plain
                        // View and then bound to its own HeaderLoginBinding to reach tvTitle and
                        // btnBack.
                        val headerView = view.findViewById<View>(id)
                        if (headerView != null) {
                            val header = HeaderLoginBinding.bind(headerView)
                            id = R.id.ivLogoLogin
                            // The logo and the scroll view are only checked for presence and are
                            // not handed to the binding.
                            if (view.findViewById<AppCompatImageView>(id) != null) {
                                // The root is cast after the header is bound but before the scroll
                                // view check, so a root that is not a ConstraintLayout fails here
                                // with ClassCastException.
                                val rootView = view as ConstraintLayout
                                id = R.id.nsLogin
                                if (view.findViewById<NestedScrollView>(id) != null) {
                                    return FragmentLoginBinding(
                                        rootView,
                                        btnForgotPass,
                                        btnLogin,
                                        etMailLogin,
                                        etPasswordLogin,
                                        header,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever child failed, for example R.id.headerLogin when the include is
        // missing, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
