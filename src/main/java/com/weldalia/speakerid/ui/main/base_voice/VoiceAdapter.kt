package com.weldalia.speakerid.ui.main.base_voice

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weldalia.speakerid.di.scopes.PerFragment

@PerFragment
class VoiceAdapter(
        parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {
    /**
     * Each read builds a new page fragment, as every createFragment call needs a new instance.
     */
    private val _add: PageAddFragment get() = PageAddFragment()
    private val _list: PageListFragment get() = PageListFragment()

    /**
     * Fixed two pages: index 0 is the add page, and every other position is the list.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> _add
            else -> {
                _list
            }
        }
    }

}
