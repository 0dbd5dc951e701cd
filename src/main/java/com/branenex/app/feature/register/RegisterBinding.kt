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
            val v = inflater.inflate(R.layout.fragment_register, parent, attach)
            return RegisterBinding(v, HeaderBinding.bind(v.findViewById(R.id.headerRegister)),
                v.findViewById(R.id.tvPrivacyPolicy), v.findViewById(R.id.btnRegister),
                v.findViewById(R.id.etFirstNameRegister), v.findViewById(R.id.etLastNameRegister),
                v.findViewById(R.id.etMailRegister), v.findViewById(R.id.etPasswordRegister),
                v.findViewById(R.id.etRePasswordRegister))
        }
    }
}
