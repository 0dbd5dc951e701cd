/*
 * Shows the welcome screen's two entry buttons. Each button logs a click event through the
 * injected holder and then moves to the login or registration destination. createBinding inflates
 * the layout and checks its children before onViewCreated wires the listeners, so the listeners
 * rely on the binding already existing.
 */
package com.branenex.app.feature.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branenex.app.R
import com.google.android.material.button.MaterialButton
import app.binding.FragmentWelcomeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.ClickEvent
import app.ui.BaseBindingFragment
import app.intro.AnalyticsHolder

class WelcomeFragment : BaseBindingFragment<FragmentWelcomeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Koin resolves this lazily on first access, which here is the first button tap.
     */
    private val viewModel: AnalyticsHolder by viewModel()

    override fun onViewCreated(view: View) {
        binding.btnLogin.setOnClickListener {
            viewModel.track(ClickEvent("login button clicked", view = "Welcome", extra = "login"))
            navigate(R.id.loginFragment)
        }

        binding.btnRegister.setOnClickListener {
            viewModel.track(ClickEvent("register button clicked", view = "Welcome", extra = "register"))
            navigate(R.id.registerFragment)
        }

        observeKeypadInsets()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWelcomeBinding {
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)
        // Every required child is checked; the id of the first missing one is reported
        var id = R.id.btnLogin
        val btnLogin = view.findViewById<MaterialButton>(id)
        if (btnLogin != null) {
            id = R.id.btnRegister
            val btnRegister = view.findViewById<MaterialButton>(id)
            if (btnRegister != null) {
                id = R.id.imageView2
                // The image and the two text views are only checked for presence; the binding
                // itself keeps just the root and the two buttons.
                if (view.findViewById<AppCompatImageView>(id) != null) {
                    id = R.id.tvContentWelcome
                    if (view.findViewById<AppCompatTextView>(id) != null) {
                        id = R.id.tvTitleWelcome
                        if (view.findViewById<AppCompatTextView>(id) != null) {
                            // The cast is reached only after all five children were found, and it
                            // throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return FragmentWelcomeBinding(view as ConstraintLayout, btnLogin, btnRegister)
                        }
                    }
                }
            }
        }
        // For example, if btnLogin exists but btnRegister does not, id still holds
        // R.id.btnRegister here and the message carries its full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
