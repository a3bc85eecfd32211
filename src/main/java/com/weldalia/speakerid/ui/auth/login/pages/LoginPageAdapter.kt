package com.weldalia.speakerid.ui.auth.login.pages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.weldalia.speakerid.di.scopes.PerFragment
import com.weldalia.speakerid.ui.main.base_voice.PageAddFragment

import javax.inject.Inject

@PerFragment
class LoginPageAdapter @Inject constructor(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    /**
     * Each read builds a new page fragment, as every createFragment call needs a new instance.
     */
    private val _login get() = PageLoginFragment()
    private val _voice get() = PageAddFragment()


    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the login page; any other position is the voice page.
        return if (position == 0)
            _login
        else
            _voice
    }
}
