/*
 * Binds the registration form to RegViewModel in both directions. initView wires each text field
 * to its matching viewModel input method and routes checkbox and button clicks to it.
 * initViewModel subscribes to the view model's streams and pushes checked states, policy text,
 * password visibility, progress and login text back into the views. Typing in a field clears its
 * isSelected flag, which the scrollToField stream sets to mark a field before scrolling to it. The
 * login watcher is a property rather than an inline object, so it can be detached while the view
 * model rewrites the login text.
 */
package com.weldalia.speakerid.ui.auth.registration

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.FragmentRegBinding
import com.weldalia.speakerid.ui.base.BaseFragment
import com.weldalia.speakerid.util.dp

class RegFragment: BaseFragment<RegViewModel, FragmentRegBinding>() {

    /**
     * Kept as a property so initViewModel can remove and re-add this exact instance around a
     * programmatic setText; otherwise that text would be reported back through onLoginInput.
     */
    private val loginWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onLoginInput(s.toString())
            binding.editLogin.isSelected = false
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before the fragment's view exists.
        component.inject(this)
    }

    /**
     * Inflates without attaching to container, since the fragment framework adds the returned root
     * view itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRegBinding = FragmentRegBinding.inflate(inflater, container, false)

    override fun initView() = with(binding) {

        // Each watcher forwards the full current text on every change and clears its field's
        // selection mark, so a field highlighted by scrollToField loses the mark as soon as the
        // user edits it.
        editLastname.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onLastnameInput(s.toString())
                editLastname.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        editFirstname.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onFirstnameInput(s.toString())
                editFirstname.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        editMiddlename.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onMiddleInput(s.toString())
                editMiddlename.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        editEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEmailInput(s.toString())
                editEmail.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        editPhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPhoneInput(s.toString())
                editPhone.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The login field uses the shared loginWatcher instead of an inline one, so the editLogin
        // subscription in initViewModel can detach it.
        editLogin.addTextChangedListener(loginWatcher)

        editPassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPasswordInput(s.toString())
                editPassword.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        editRepassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onRepasswordInput(s.toString())
                editRepassword.isSelected = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        buttonPasswordVisibility.setOnClickListener {
            viewModel.onPasswordVisibilityClick()
        }

        buttonRepasswordVisibility.setOnClickListener {
            viewModel.onRePasswordVisibilityClick()
        }

        checkUsePhone.setOnClickListener {
            viewModel.onUsePhoneClick()
        }

        // LinkMovementMethod lets link spans in the text assigned from policyText respond to taps.
        checkConfirmPolicy.movementMethod = LinkMovementMethod.getInstance()
        checkConfirmPolicy.setOnClickListener {
            viewModel.onPolicyClick()
        }

        buttonReg.addReduceAction {
            viewModel.onRegClick()
        }

        buttonCancel.addReduceAction {
            viewModel.onCancelClick()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        with(viewModel) {

            // With phone use checked the login field is disabled, since its text is then supplied
            // through editLogin.
            add(isUsePhone.subscribe {
                binding.checkUsePhone.isChecked = it
                binding.editLogin.isEnabled = !it
            })

            // The box shows whatever isPolicy emits, overriding the state a tap gives it.
            add(isPolicy.subscribe {
                binding.checkConfirmPolicy.isChecked = it
            })

            add(policyText.subscribe {
                binding.checkConfirmPolicy.text = it
            })

            add(isPasswordVisible.subscribe {
                // The flag chooses the icon and the inputType together, so the toggle button and
                // the field stay in step; the re-password field below follows the same rule.
                binding.buttonPasswordVisibility.setImageResource(if (it) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on)
                binding.editPassword.inputType = if (it) InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            })

            add(isRePasswordVisible.subscribe {
                binding.buttonRepasswordVisibility.setImageResource(if (it) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on)
                binding.editRepassword.inputType = if (it) InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            })

            add(scrollToField.subscribe {
                // The when is used as a value, so it must cover every ScrollToField entry; a new
                // entry will not compile until it is mapped to a field here.
                val selectedView = when(it) {
                    ScrollToField.LASTNAME -> binding.editLastname
                    ScrollToField.FIRSTNAME -> binding.editFirstname
                    ScrollToField.MIDDLENAME -> binding.editMiddlename
                    ScrollToField.EMAIL -> binding.editEmail
                    ScrollToField.PHONE -> binding.editPhone
                    ScrollToField.LOGIN -> binding.editLogin
                    ScrollToField.PASSWORD -> binding.editPassword
                    ScrollToField.REPASSWORD -> binding.editRepassword
                }
                // The mark set here stays until that field's watcher clears it on the next edit.
                selectedView.isSelected = true
                // Scrolls so the field's top sits the dp(36f) offset below the scroll view's top
                // edge instead of flush against it.
                binding.scroll.smoothScrollTo(0, selectedView.top - requireContext().dp(36f).toInt())
            })

            add(isLoading.subscribe {
                // GONE rather than INVISIBLE, so the hidden progress takes no layout space.
                binding.progress.visibility = if (it) View.VISIBLE else View.GONE
            })

            add(editLogin.subscribe {
                // Detaching first keeps setText from firing loginWatcher, which would send the
                // same text back to onLoginInput and could loop through this stream.
                binding.editLogin.removeTextChangedListener(loginWatcher)
                binding.editLogin.setText(it)
                binding.editLogin.addTextChangedListener(loginWatcher)
            })
        }
    }
}
