/*
 * Shows a web page in a WebView, taking its title and URL from the navigation arguments.
 * JavaScript is on, geolocation is off, the cache is skipped, and the scrollbar and zoom controls
 * are hidden. The back button in the header calls goBack.
 */
package com.branenex.app.feature.register

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.navigation.fragment.navArgs
import app.ui.BaseBindingFragment
import com.branenex.app.feature.login.LoginViewModel
import databinding.PrivacyPolicyBinding
import app.nav2.PrivacyPolicyFragmentArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrivacyPolicyFragment : BaseBindingFragment<PrivacyPolicyBinding>() {
    /**
     * sharedViewModel scopes this to the hosting activity, so other fragments using it get the
     * same LoginViewModel instance.
     */
    private val loginViewModel: LoginViewModel by sharedViewModel()
    private val navArgs: PrivacyPolicyFragmentArgs by navArgs()

    /**
     * Suppresses the lint warning for the javaScriptEnabled line below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View) {
        bindViewModel(loginViewModel)
        binding.headerWebView.tvTitle.text = navArgs.data.title
        binding.webView.settings.apply {
            javaScriptEnabled = true
            setGeolocationEnabled(false)
            loadsImagesAutomatically = true
            setNeedInitialFocus(false)
            // LOAD_NO_CACHE makes each load fetch from the network instead of using cached copies.
            binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.settings.displayZoomControls = false
        }
        // The settings above are applied before this call, so the first page load already uses
        // them.
        binding.webView.loadUrl(navArgs.data.url)
        binding.headerWebView.btnBack.setOnClickListener { goBack() }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PrivacyPolicyBinding {
        // attachToParent is false because the fragment host attaches the returned view.
        return PrivacyPolicyBinding.inflate(inflater, group, false)
    }
}
