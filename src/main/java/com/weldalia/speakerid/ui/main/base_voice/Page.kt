/*
 * Enumerates three page kinds: PRINT, AUTHENTICATION and LOGIN.
 */
package com.weldalia.speakerid.ui.main.base_voice

enum class Page {
    PRINT, AUTHENTICATION, LOGIN
}
