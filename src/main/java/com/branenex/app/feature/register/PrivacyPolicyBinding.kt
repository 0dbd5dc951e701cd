/*
 * Inflates fragment_privacy_policy and wraps its web view together with the header, which is bound
 * separately from the view with id headerWebView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import app.binding.HeaderBinding
import com.branenex.app.R

/** View binding of fragment_privacy_policy. */
class PrivacyPolicyBinding(private val root: View, val headerWebView: HeaderBinding, val webView: WebView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PrivacyPolicyBinding {
            val view = inflater.inflate(R.layout.fragment_privacy_policy, parent, attach)
            // Only the header goes through HeaderBinding.bind; webView is looked up directly in
            // the inflated tree.
            return PrivacyPolicyBinding(view, HeaderBinding.bind(view.findViewById(R.id.headerWebView)), view.findViewById(R.id.webView))
        }
    }
}
