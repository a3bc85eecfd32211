/*
 * Stateless checks for form fields, each returning true when the input is acceptable.
 */
package com.weldalia.speakerid.util

object CheckUtils {
    fun checkName(name: String) : Boolean {
        // Allows only Latin or Cyrillic letters across the whole string, so empty input fails.
        val regex = Regex("[a-zA-Zа-яА-Я]+")

        return name.matches(regex)
    }

    fun checkLoginLength(login: String) : Boolean{
        if (login.length < 4) { return false }
        return true
    }

    fun checkLoginSymbols(login: String) : Boolean{
        // The plus sign is literal inside the brackets, and empty input fails.
        val regex = Regex("[a-zA-Z0-9+]+")
        return login.matches(regex)
    }

    fun checkPasswordLength(password: String) : Boolean{
        if (password.length < 5) { return false }
        return true
    }

    fun checkEmail(email: String): Boolean{
        if (!(email.trim().matches(Regex("^\\S+@\\S+\\.\\S+$")))) {
            return false
        }
        if (email.filter { it == '@' }.count() != 1) {
            return false
        }
        return true
    }

    fun checkPhone(phone: String): Boolean{
        // Only digits and plus signs pass this check. After that, a leading + needs 12 characters,
        // a leading 8 needs 10 or 11, and any other start needs exactly 10.
        if (phone.matches(Regex("[0-9+]+"))) {
            if (phone.startsWith("+")) {
                //+79998887766
                if (phone.length != 12) return false
                if (!(phone.matches(Regex("\\+[0-9]+")))) return false
            }
            else {
                if (phone.startsWith("8")) {
                    //89998887766
                    if (!(phone.matches(Regex("[0-9]+")))) return false
                    if (phone.length != 11 && phone.length != 10) return false
                }
                else {
                    //9998887766
                    if (!(phone.matches(Regex("[0-9]+")))) return false
                    if (phone.length != 10) return false
                }
            }
        }
        else return false

        return true
    }
}
