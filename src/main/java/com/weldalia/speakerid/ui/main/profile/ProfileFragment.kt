/*
 * Fills the profile screen's five text fields from ProfileViewModel. After injection in onCreate,
 * initViewModel subscribes to the view model's name, phone and email streams and writes every
 * emitted string into the matching view through the binding, handing each subscription to add.
 */
package com.weldalia.speakerid.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldalia.speakerid.databinding.FragmentProfileBinding
import com.weldalia.speakerid.ui.base.BaseFragment

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentProfileBinding = FragmentProfileBinding.inflate(inflater, container, false)

    override fun initView() {

    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.apply {
            // Each field is set from the subject's current value at once, which is an empty string
            // until the stored profile arrives, and is overwritten on each later emission.
            add(lastname.subscribe {
                binding.textLastname.setText(it)
            })
            add(firstname.subscribe {
                binding.textFirstname.setText(it)
            })
            add(middlename.subscribe {
                binding.textMiddlename.setText(it)
            })
            add(phone.subscribe {
                binding.textPhone.setText(it)
            })
            add(email.subscribe {
                binding.textEmail.setText(it)
            })
        }
    }
}
