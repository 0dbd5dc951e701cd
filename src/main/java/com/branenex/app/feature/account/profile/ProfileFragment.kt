/*
 * Shows the signed-in user's profile for editing and sends changes back through the shared
 * AccountViewModel. On view creation it asks the view model to load the profile and fills the
 * name, surname and email fields from the profile LiveData. It shows a short toast each time the
 * view model signals a successful update.
 */
package com.branenex.app.feature.account.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import binding.ProfileBinding
import com.branenex.app.R
import com.branenex.app.feature.account.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.BaseBindingFragment
import util.observeEvent
import util.observeLiveData

class ProfileFragment : BaseBindingFragment<ProfileBinding>() {

    /**
     * Koin's sharedViewModel gives the instance scoped to the host activity, so other fragments in
     * that activity read and change the same account state.
     */
    val viewModel: AccountViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProfileBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View) {
        binding.profileHeader.tvTitle.setText(getString(R.string.profile_edit_page_title))
        bindViewModel(viewModel)
        viewModel.getProfile()

        viewModel.profile.observeLiveData(viewLifecycleOwner) {
            binding.etNameProfile.setText(it.firstName)
            binding.etSurnameProfile.setText(it.lastName)
            binding.etMailProfile.setText(it.email)
        }

        viewModel.profileUpdated.observeEvent(this) {
            Toast.makeText(context, getString(R.string.profile_update_success_text), Toast.LENGTH_SHORT).show()
        }

        binding.profileHeader.btnBack.setOnClickListener { requireActivity().onBackPressed() }
        // Only first and last name are passed on; the email field is filled from the profile, but
        // edits to it are not sent.
        binding.btnUpdateProfile.setOnClickListener {
            viewModel.updateAccount(
                firstName = binding.etNameProfile.text.toString(),
                lastName = binding.etSurnameProfile.text.toString()
            )
        }
    }
}
