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
     * Each position returns the same instance every time, so there is exactly one login page and
     * one voice page for this adapter.
     */
    private val _login = PageLoginFragment()
    private val _voice = PageAddFragment()


    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the login page; any other position is the voice page.
        return if (position == 0)
            _login
        else
            _voice
    }
}
