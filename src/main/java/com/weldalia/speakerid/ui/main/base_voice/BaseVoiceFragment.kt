/*
 * Tab host for the voice section that puts a pager fed by VoiceAdapter under a tab strip. It must
 * be created through newInstance, which stores the Page in its arguments for initView to read
 * back. While the view model's isBlock emits true, both swiping and tab taps are turned off.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayoutMediator
import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.FragmentVoiceBinding
import com.weldalia.speakerid.ui.base.BaseFragment

class BaseVoiceFragment : BaseFragment<BaseVoiceViewModel, FragmentVoiceBinding>() {

    lateinit var page: Page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : FragmentVoiceBinding = FragmentVoiceBinding.inflate(inflater, container, false)

    override fun initView() {
        // requireArguments throws if the fragment was not created through newInstance.
        page = requireArguments().getSerializable(PAGE) as Page

        with(binding) {
            pager.adapter = VoiceAdapter(this@BaseVoiceFragment)

            // Position 0 is labelled voice_add, and every other position is labelled voice_list.
            TabLayoutMediator(tabs, pager
            ) { tab, position ->
                tab.text = requireContext().getString(if (position == 0) R.string.voice_add else R.string.voice_list)
            }.attach()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        with(viewModel) {
            add(isBlock.subscribe { block ->
                binding.pager.isUserInputEnabled = !block

                // The listener returns the blocking flag, so touches on the tabs are consumed
                // while blocked, and each emission replaces the listener.
                binding.tabs.setOnTouchListener { _, _ ->
                    block
                }
            })
        }
    }

    companion object {
        private const val PAGE = "page"

        fun newInstance(page: Page): BaseVoiceFragment {
            val fragment = BaseVoiceFragment()
            val args = Bundle()
            args.putSerializable(PAGE, page)
            fragment.arguments = args
            return fragment
        }
    }
}
