/*
 * Shows the download settings: a header whose back icon is hidden, and a switch for downloading
 * over Wi-Fi only. The switch starts from viewModel.settings.downloadWifiOnly. Each later toggle
 * is written to viewModel.preferences under IS_WIFI_ONLY. inflateBinding builds
 * DownloadOptionsBinding by hand, requiring the header, the switch and textView7, and throws
 * naming a missing view.
 */
package com.branenex.app.feature.account.downloadmanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible

import app.ui.BaseBindingFragment
import com.branenex.app.R
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.DownloadOptionsBinding
import app.binding.HeaderBinding

import downloads.DownloadOptionsViewModel

import views.findChildViewById

import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadOptionsFragment : BaseBindingFragment<DownloadOptionsBinding>(){

    private val viewModel : DownloadOptionsViewModel by viewModel()
    override fun onViewCreated(view: View) {
        binding.downloadManagerHeader.tvTitle.text = getString(R.string.account_download_manager)
        // isInvisible hides the icon but keeps its layout space, unlike setting it to GONE.
        binding.downloadManagerHeader.ivBackHeader.isInvisible = true
        binding.downloadManagerHeader.ivBackHeader.setOnClickListener {
            activity?.onBackPressed()
        }
        // The listener is removed before isChecked is set, so the initial value loaded from
        // settings is not written back to preferences as if the user had toggled it.
        binding.swWifi.setOnCheckedChangeListener(null)
        binding.swWifi.isChecked = viewModel.settings.downloadWifiOnly
        binding.swWifi.setOnCheckedChangeListener { _, isChecked ->
            viewModel.preferences.putValue(IS_WIFI_ONLY, isChecked)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = inflateBinding(inflater, container)

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): DownloadOptionsBinding {
        val view = inflater.inflate(R.layout.fragment_download_manager, group, false)
        // id holds the view that is looked up next, so the error names the first missing one
        var id = R.id.downloadManagerHeader
        val headerView = findChildViewById(view, R.id.downloadManagerHeader)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            val wifiSwitch = findChildViewById(view, R.id.swWifi) as SwitchMaterial?
            if (wifiSwitch != null) {
                // textView7 is only checked for presence and is not stored in the binding.
                if ((findChildViewById(view, R.id.textView7) as AppCompatTextView?) != null) {
                    return DownloadOptionsBinding(view as ConstraintLayout, header, wifiSwitch)
                }
                id = R.id.textView7
            } else {
                id = R.id.swWifi
            }
        }
        // If the header lookup fails, id still holds R.id.downloadManagerHeader from its initial
        // value.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** The key AppPreferences.downloadWifiOnly reads. */
        const val IS_WIFI_ONLY = "download_wifi_only"
    }

}
