/*
 * Tests CheckUtils validators against lists of inputs that should pass and inputs that should
 * fail.
 */
package com.weldalia.speakerid.util

import org.junit.Assert.assertEquals
import org.junit.Test

class CheckUtilsTest {
    private fun check(rule: (String) -> Boolean, good: List<String>, bad: List<String>) {
        // Both sides are lists of input-to-verdict pairs, so a failure names every wrong string at
        // once.
        assertEquals(good.map { it to true } + bad.map { it to false }, (good + bad).map { it to rule(it) })
    }

    @Test
    fun namesAreLatinOrCyrillicLettersOnly() = check(CheckUtils::checkName,
        good = listOf("Anna", "z", "Анна", "ОЛЯ"),
        bad = listOf("", "Ann a", "Anna ", "Anna1", "Anne-Marie", "O'Neil"))

    @Test
    fun loginsHaveFourCharactersAndPasswordsFive() {
        check(CheckUtils::checkLoginLength, good = listOf("abcd", "abcde"), bad = listOf("", "abc"))
        // "1234 " passes because the trailing space counts toward the five characters.
        check(CheckUtils::checkPasswordLength, good = listOf("12345", "1234 "), bad = listOf("", "1234"))
    }

    @Test
    fun loginsAreLatinLettersDigitsAndPlusOnly() = check(CheckUtils::checkLoginSymbols,
        good = listOf("anna", "Anna+7", "+79998887766", "007"),
        bad = listOf("", "anna_1", "an na", "anna ", "анна", "anna@mail", "anna-1"))

    @Test
    fun emailsHaveOneAtAndADottedDomain() = check(CheckUtils::checkEmail,
        good = listOf("a@b.c", "first.last@mail.example", " a@b.c "),
        bad = listOf("", "a@b", "a@b.", "@b.c", "a@.c", "a@@b.c", "a@b@c.d", "a b@c.d", "ab.c"))
}
