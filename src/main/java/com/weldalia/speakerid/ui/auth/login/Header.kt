/*
 * Custom header view that inflates its tab layout into itself and moves a slider to follow the
 * pager: page 0 sends it to the start, any later page to the end. The two tabs are exposed so the
 * hosting fragment can attach its own tap handling.
 */
package com.weldalia.speakerid.ui.auth.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.weldalia.speakerid.databinding.LayoutHeaderBinding

class Header(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching; init adds the root afterwards, since properties initialize in
     * declaration order before the init block.
     */
    private val binding: LayoutHeaderBinding =
        LayoutHeaderBinding.inflate(LayoutInflater.from(context), this, false)

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position > 0) binding.slider.toEnd()
            else binding.slider.toStart()
        }
    }

    init {
        addView(binding.root)

        initView()
    }

    private fun initView() = with(binding) {

    }

    val tabLogin: TextView get() = binding.tabLogin

    val tabVoice: TextView get() = binding.tabVoice
}
