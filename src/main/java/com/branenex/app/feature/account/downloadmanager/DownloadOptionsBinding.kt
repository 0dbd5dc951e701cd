/*
 * Holds views of the download options layout that have already been found: the root, the header
 * binding and the Wi-Fi switch. It inflates nothing itself.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.HeaderBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/** View binding of fragment_download_manager (DownloadOptionsFragment looks its views up). */
class DownloadOptionsBinding(
    private val root: ConstraintLayout,
    val downloadManagerHeader: HeaderBinding,
    val swWifi: SwitchMaterial,
) : ViewBinding {
    override fun getRoot() = root
}
