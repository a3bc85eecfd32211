/*
 * Three authentication outcomes, each paired with a lowercase string code.
 */
package com.weldalia.speakerid.model.data

enum class AuthState(val code: String) {
    ACCEPT("accept"),
    REJECT("reject"),
    ERROR("error")
}
