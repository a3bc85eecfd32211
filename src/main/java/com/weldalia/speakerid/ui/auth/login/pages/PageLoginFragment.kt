/*
 * A login page that forwards each edit of the login and password fields, and each tap on its
 * buttons, to PageLoginViewModel. It then renders the view model's state back onto the views.
 * initView wires the inputs to the view model. initViewModel subscribes to password visibility, UI
 * blocking and the two error flags, and hands each subscription to the view model through add.
 */
package com.weldalia.speakerid.ui.auth.login.pages

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.FragmentPageAuthLoginBinding
import com.weldalia.speakerid.ui.base.BaseFragment

class PageLoginFragment : BaseFragment<PageLoginViewModel, FragmentPageAuthLoginBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPageAuthLoginBinding =
        FragmentPageAuthLoginBinding.inflate(inflater, container, false)


    override fun initView() {
        // Each keystroke sends the whole current text, and that also clears the login error flag
        // in the view model.
        binding.editLogin.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onLoginInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPasswordInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        binding.buttonPasswordVisibility.setOnClickListener { viewModel.onPasswordVisibilityClick() }
        // Tapping buttonIn runs onLoginClick, which checks both fields and starts the login
        // request.
        binding.buttonIn.addReduceAction { viewModel.onLoginClick() }
    }

    override fun initViewModel() {
        super.initViewModel()

        // The icon shows the off image while the password is visible and the on image while it is
        // hidden.
        viewModel.isPasswordVisible.subscribe {
            binding.buttonPasswordVisibility.setImageResource(
                if (it)
                    R.drawable.ic_visibility_off
                else
                    R.drawable.ic_visibility_on
            )

            // When visible, class text plus visible-password variation shows the input; when
            // hidden, class text plus password variation masks it.
            binding.editPassword.inputType = if (it) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }.apply { viewModel.add(this) }

        // Both fields are disabled while the repository's blocked flag is true, which the view
        // model sets for the length of a login request.
        viewModel.isBlockUI.subscribe {
            binding.editLogin.isEnabled = !it
            binding.editPassword.isEnabled = !it
        }.apply { viewModel.add(this) }

        // The selected state mirrors the error flag, and the view model clears that flag on the
        // next edit of the field.
        viewModel.errorLogin.subscribe {
            binding.editLogin.isSelected = it
        }.apply { viewModel.add(this) }

        viewModel.errorPassword.subscribe {
            binding.editPassword.isSelected = it
        }.apply { viewModel.add(this) }
    }
}
