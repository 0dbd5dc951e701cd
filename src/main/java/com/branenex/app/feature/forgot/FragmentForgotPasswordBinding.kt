/*
 * Binds the forgot-password layout: the header (bound through HeaderBinding), the e-mail field and
 * the submit button. inflate looks each view up once and hands them to the constructor, which only
 * stores them.
 */
package com.branenex.app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import app.binding.HeaderBinding
import com.branenex.app.R

/** View binding of fragment_forgot_password. */
class FragmentForgotPasswordBinding(
    private val root: View,
    val headerFP: HeaderBinding,
    val btnForgot: Button,
    val etMailForgotPass: EditText,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentForgotPasswordBinding {
            // When attach is true and parent is non-null, this returns the parent. The id lookups
            // and root then refer to the parent, not the layout.
            val view = inflater.inflate(R.layout.fragment_forgot_password, parent, attach)
            return FragmentForgotPasswordBinding(view, HeaderBinding.bind(view.findViewById(R.id.headerFP)),
                view.findViewById(R.id.btnForgot), view.findViewById(R.id.etMailForgotPass))
        }
    }
}
