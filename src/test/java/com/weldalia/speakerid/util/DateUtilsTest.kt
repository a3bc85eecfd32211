/*
 * Tests DateUtils formatting of durations and update times.
 */
package com.weldalia.speakerid.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    @Test
    fun durationsShowMinutesSecondsAndMillisecondsPadded() {
        // Minutes never roll into hours. For example, 3_723_500 ms is 62 min, 3 s and 500 ms,
        // which gives "62:03:500".
        val durations = listOf(0L, 9L, 10L, 99L, 100L, 1_000L, 59_999L, 60_000L, 600_000L, 3_723_500L)
        assertEquals(
            listOf("00:00:000", "00:00:009", "00:00:010", "00:00:099", "00:00:100", "00:01:000", "00:59:999",
                "01:00:000", "10:00:000", "62:03:500"),
            durations.map { DateUtils.getDurationFromMills(it) }
        )
    }

    @Test
    fun updateTimesShowTheirOwnDateAndUnreadableOnesNothing() {
        // The date part is kept as written, so 23:59:59.999Z still gives 12-13.
        assertEquals("2026-12-13", DateUtils.getUpdateTimeFromString("2026-12-13T23:59:59.999Z"))
        assertEquals("2026-01-01", DateUtils.getUpdateTimeFromString("2026-01-01T00:00:00.000Z"))
        // A date without its time part gives an empty string.
        assertEquals("", DateUtils.getUpdateTimeFromString("2026-12-13"))
        assertEquals("", DateUtils.getUpdateTimeFromString(""))
    }
}
