/*
 * Wraps views that are found elsewhere: the constructor takes each one ready-made, including the
 * header as a binding of its own, and getRoot returns the ConstraintLayout passed in.
 */
package app.binding

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** View binding of fragment_login (LoginFragment looks its views up). */
class FragmentLoginBinding(
    private val root: ConstraintLayout,
    val btnForgotPass: MaterialButton,
    val btnLogin: MaterialButton,
    val etMailLogin: AppCompatEditText,
    val etPasswordLogin: AppCompatEditText,
    val header: HeaderLoginBinding,
) : ViewBinding {
    override fun getRoot() = root
}
