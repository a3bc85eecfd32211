/*
 * Login screen joining a two-page pager with the Header tabs: swipes move the header slider, tab
 * taps move the pager, and the view model's loading and blocked streams toggle the progress
 * indicator and lock the pager and tabs. Injection happens in onCreate, before the view is built.
 */
package com.weldalia.speakerid.ui.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldalia.speakerid.databinding.FragmentLoginBinding
import com.weldalia.speakerid.ui.auth.login.pages.LoginPageAdapter
import com.weldalia.speakerid.ui.base.BaseFragment

import javax.inject.Inject

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {
    @set:Inject
    lateinit var authPageAdapter: LoginPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoginBinding {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun initView() = with(binding) {
        pager.adapter = LoginPageAdapter(this@LoginFragment)
        // Keeps the header slider in step with swipes as well as with tab taps.
        pager.registerOnPageChangeCallback(header.pageChangeListener)

        // The tab actions check header.isEnabled, which the isBlocked subscription clears, so taps
        // do nothing while blocked.
        header.tabLogin.addReduceAction {
            if (header.isEnabled) pager.currentItem = 0
        }
        header.tabVoice.addReduceAction {
            if (header.isEnabled) pager.currentItem = 1
        }

        // The blocked state is checked inside the view model, not here.
        buttonReg.setOnClickListener {
            viewModel.onRegistrationClick()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // Values already arrive on the main thread through the view model's observeOn, so views
        // are changed directly.
        viewModel.add(viewModel.isLoading().subscribe {
            with(binding) {
                progress.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        viewModel.add(viewModel.isBlocked().subscribe {
            with(binding) {
                // A true value locks swiping and tab selection together; false re-enables both.
                pager.isUserInputEnabled = !it
                header.isEnabled = !it
            }
        })
    }
}
