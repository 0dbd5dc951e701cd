/*
 * Lets the user change their password by passing the raw text of the old, new and repeated-new
 * fields to the shared AccountViewModel's updatePassword. When the view model's passwordChanged
 * event fires, a toast confirms it and all three fields are cleared. The view binding is built by
 * hand: inflateBinding inflates the layout and looks up each required child in a fixed order,
 * throwing with the resource name of the first one not found. The header's back icon finishes the
 * hosting activity instead of popping the fragment.
 */
package com.branenex.app.feature.account.changepass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.BaseBindingFragment
import com.branenex.app.R
import com.branenex.app.feature.account.AccountViewModel
import com.google.android.material.button.MaterialButton
import databinding.ChangePasswordBinding
import app.binding.HeaderBinding

import util.observeEvent

import views.findChildViewById

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangePasswordFragment : BaseBindingFragment<ChangePasswordBinding>() {

    /**
     * Koin's sharedViewModel scopes the instance to the hosting activity, so other fragments in
     * that activity see the same AccountViewModel and its state.
     */
    private val viewModel: AccountViewModel by sharedViewModel()
    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)
        binding.passProcessesBack.tvTitle.text = getString(R.string.profile_new_password_page_title)
        // The fields are cleared only in this handler, so if the event never fires, whatever the
        // user typed stays in place.
        viewModel.passwordChanged.observeEvent(this) {
            Toast.makeText(context,getString(R.string.password_update_success_text), Toast.LENGTH_SHORT).show()

            binding.etOldPassword.setText("")
            binding.etNewPassword.setText("")
            binding.etReNewPassword.setText("")
        }
        binding.passProcessesBack.ivBackHeader.setOnClickListener {
            activity?.finish()
        }

        // No check is done here: empty strings and a new password that differs from the repeated
        // one are passed on unchanged.
        binding.btnChangePassword.setOnClickListener {
            val oldPass = binding.etOldPassword.text.toString()
            val newPass = binding.etNewPassword.text.toString()
            val reNewPass = binding.etReNewPassword.text.toString()
            viewModel.updatePassword(oldPass,newPass,reNewPass)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = inflateBinding(inflater, container)

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ChangePasswordBinding {
        val view = inflater.inflate(R.layout.fragment_change_pass, group, false)
        // id holds the view that is looked up next, so the error names the first missing one
        var id = R.id.btnChangePassword
        val button = findChildViewById(view, R.id.btnChangePassword) as MaterialButton?
        if (button != null) {
            id = R.id.etNewPassword
            val newPassword = findChildViewById(view, R.id.etNewPassword) as AppCompatEditText?
            if (newPassword != null) {
                id = R.id.etOldPassword
                val oldPassword = findChildViewById(view, R.id.etOldPassword) as AppCompatEditText?
                if (oldPassword != null) {
                    id = R.id.etReNewPassword
                    val reNewPassword = findChildViewById(view, R.id.etReNewPassword) as AppCompatEditText?
                    if (reNewPassword != null) {
                        id = R.id.passProcessesBack
                        val headerView = findChildViewById(view, R.id.passProcessesBack)
                        if (headerView != null) {
                            val header = HeaderBinding.bind(headerView)
                            id = R.id.subtitlePasswordProcess
                            // The subtitle is only checked for presence and is not kept in the
                            // binding.
                            if ((findChildViewById(view, R.id.subtitlePasswordProcess) as AppCompatTextView?) != null) {
                                return ChangePasswordBinding(view as ConstraintLayout, button, newPassword, oldPassword, reNewPassword, header)
                            }
                        }
                    }
                }
            }
        }
        // By this point id names the view whose lookup returned null, for example
        // R.id.etOldPassword if that field is absent from the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

}
