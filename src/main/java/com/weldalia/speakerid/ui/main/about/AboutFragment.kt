/*
 * Shows the About screen and forwards taps on its home and privacy texts to AboutViewModel, which
 * turns them into browser navigation. The fragment is injected in onCreate, and its binding is
 * inflated without attaching to the container. initView registers the two click actions through
 * addReduceAction.
 */
package com.weldalia.speakerid.ui.main.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldalia.speakerid.databinding.FragmentAboutBinding
import com.weldalia.speakerid.ui.base.BaseFragment

class AboutFragment : BaseFragment<AboutViewModel, FragmentAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentAboutBinding =
        FragmentAboutBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.textHome.addReduceAction {
            viewModel.onHomeClick()
        }
        binding.textPrivacy.addReduceAction {
            viewModel.onPrivacyClick()
        }
    }

    /**
     * Adds nothing beyond the base class setup.
     */
    override fun initViewModel() {
        super.initViewModel()

    }
}
