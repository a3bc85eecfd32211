/*
 * Turns the About screen's two link taps into LinkInBrowser navigation events, taking the home and
 * privacy addresses from ResourceProvider.
 */
package com.weldalia.speakerid.ui.main.about

import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.navigation.NavigationDestination

class AboutViewModel(
    val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Each tap emits a new destination object.
     */
    fun onHomeClick() {
        _navigation.onNext(NavigationDestination.LinkInBrowser(resourceProvider.getHomeLink()))
    }

    fun onPrivacyClick() {
        _navigation.onNext(NavigationDestination.LinkInBrowser(resourceProvider.getPrivacyLink()))
    }
}
