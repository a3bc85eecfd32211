/*
 * Maps each NavigationDestination to a fragment transaction, a back press or a browser intent, run
 * from the calling fragment. Login, Registration and Main replace R.id.container in the activity's
 * supportFragmentManager with slide animations. Profile, VoicePrint, VoiceCheck and About replace
 * R.id.subcontainer in the caller's childFragmentManager, so those four must be called on a
 * fragment whose view holds that subcontainer.
 */
package com.weldalia.speakerid.ui.navigation

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.weldalia.speakerid.R
import com.weldalia.speakerid.ui.auth.login.LoginFragment
import com.weldalia.speakerid.ui.auth.registration.RegFragment
import com.weldalia.speakerid.ui.main.MainFragment
import com.weldalia.speakerid.ui.main.about.AboutFragment
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment
import com.weldalia.speakerid.ui.main.base_voice.Page
import com.weldalia.speakerid.ui.main.profile.ProfileFragment

fun Fragment.navigateTo(destination: NavigationDestination) {
    when (destination) {
        is NavigationDestination.Login -> {
            // Clearing first makes the login screen the root, and this replace is not added to the
            // back stack either.
            clearBackstack()
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_from_right,
                    R.anim.slide_left,
                    R.anim.slide_from_left,
                    R.anim.slide_right
                )
                .replace(R.id.container, LoginFragment())
                .commit()
        }
        is NavigationDestination.Registration -> {
            // Only Registration is added to the back stack, so Back returns to the screen it
            // replaced.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_from_right,
                    R.anim.slide_left,
                    R.anim.slide_from_left,
                    R.anim.slide_right
                )
                .replace(R.id.container, RegFragment())
                .addToBackStack(null)
                .commit()
        }
        is NavigationDestination.Main -> {
            clearBackstack()
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_from_right,
                    R.anim.slide_left,
                    R.anim.slide_from_left,
                    R.anim.slide_right
                )
                .replace(R.id.container, MainFragment())
                .commit()
        }
        is NavigationDestination.Back -> {
            // The activity's back handling pops the Registration entry when one is on the stack.
            requireActivity().onBackPressed()
        }
        is NavigationDestination.Profile -> {
            // Child replacements are never added to the back stack, so switching among these
            // screens leaves nothing for Back to undo.
            childFragmentManager.beginTransaction()
                .replace(R.id.subcontainer, ProfileFragment())
                .commit()
        }
        is NavigationDestination.VoicePrint -> {
            childFragmentManager.beginTransaction()
                .replace(R.id.subcontainer, BaseVoiceFragment.newInstance(Page.PRINT))
                .commit()
        }
        is NavigationDestination.VoiceCheck -> {
            childFragmentManager.beginTransaction()
                .replace(R.id.subcontainer, BaseVoiceFragment.newInstance(Page.AUTHENTICATION))
                .commit()
        }
        is NavigationDestination.About -> {
            childFragmentManager.beginTransaction()
                .replace(R.id.subcontainer, AboutFragment())
                .commit()
        }
        is NavigationDestination.LinkInBrowser -> {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination.link)))
        }
    }
}

/**
 * Popping the first entry inclusively removes it and every entry above it, which empties the
 * stack, and with no entries nothing happens. The pop is queued, so it runs before transactions
 * committed after it.
 */
fun Fragment.clearBackstack() {
    with(requireActivity().supportFragmentManager) {
        if (this.backStackEntryCount > 0) {
            val first = this.getBackStackEntryAt(0)
            this.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
