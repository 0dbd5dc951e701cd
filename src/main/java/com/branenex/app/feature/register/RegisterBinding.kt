/*
 * Inflates fragment_register and gathers the registration form into one binding: the header
 * wrapped by HeaderBinding, the privacy-policy text, the register button and five text fields for
 * first name, last name, mail, password and repeated password. Callers reach the form through
 * these fields, and getRoot returns the inflated view.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.HeaderBinding
import com.branenex.app.R

/** View binding of fragment_register. */
class RegisterBinding(
    private val root: View,
    val headerRegister: HeaderBinding,
    val tvPrivacyPolicy: TextView,
    val btnRegister: Button,
    val etFirstNameRegister: EditText,
    val etLastNameRegister: EditText,
    val etMailRegister: EditText,
    val etPasswordRegister: EditText,
    val etRePasswordRegister: EditText,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RegisterBinding {
            val view = inflater.inflate(R.layout.fragment_register, parent, attach)
            // The arguments follow the constructor's order, and each findViewById takes its view
            // type from the parameter it fills.
            return RegisterBinding(view, HeaderBinding.bind(view.findViewById(R.id.headerRegister)),
                view.findViewById(R.id.tvPrivacyPolicy), view.findViewById(R.id.btnRegister),
                view.findViewById(R.id.etFirstNameRegister), view.findViewById(R.id.etLastNameRegister),
                view.findViewById(R.id.etMailRegister), view.findViewById(R.id.etPasswordRegister),
                view.findViewById(R.id.etRePasswordRegister))
        }
    }
}
