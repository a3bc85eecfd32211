/*
 * Registration form fields that a local or server error scrolls to.
 */
package com.weldalia.speakerid.ui.auth.registration

enum class ScrollToField {
    LASTNAME,
    FIRSTNAME,
    MIDDLENAME,
    EMAIL,
    PHONE,
    LOGIN,
    PASSWORD,
    REPASSWORD,
}
