/*
 * Names the four menu screens that selectMenuItem switches between.
 */
package com.weldalia.speakerid.ui.main

enum class MenuState {
    PROFILE, VOICE_PRINT, VOICE_CHECK, ABOUT
}
