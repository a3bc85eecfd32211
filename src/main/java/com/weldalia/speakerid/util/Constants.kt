/*
 * Shared constants: a manager uid and a response timeout of 100 seconds.
 */
package com.weldalia.speakerid.util

const val UID_MANAGER = "YOUR_MANAGER_UID"
const val RESPONSE_TIMEOUT_IN_SECOND = 100L
