package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** View binding of fragment_welcome (WelcomeFragment looks its views up). */
class FragmentWelcomeBinding(
    private val root: ConstraintLayout,
    val btnLogin: MaterialButton,
    val btnRegister: MaterialButton,
) : ViewBinding {
    /**
     * Narrowed to ConstraintLayout, so callers get the layout type without a cast.
     */
    override fun getRoot() = root
}
