/*
 * Lists every place navigateTo can go. Only LinkInBrowser carries data, the link string to open,
 * and the rest are plain markers.
 */
package com.weldalia.speakerid.ui.navigation

sealed class NavigationDestination {
    class Login : NavigationDestination()
    class Registration : NavigationDestination()
    class Main() : NavigationDestination()
    class Back() : NavigationDestination()
    class Profile : NavigationDestination()
    class VoicePrint : NavigationDestination()
    class VoiceCheck : NavigationDestination()
    class About : NavigationDestination()
    class LinkInBrowser(val link: String) : NavigationDestination()
}
