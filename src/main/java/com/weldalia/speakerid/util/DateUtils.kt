package com.weldalia.speakerid.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Formats as hours:minutes:milliseconds. Hours are never wrapped at 24, and the last field
     * holds milliseconds, not seconds. Example: 3723500 gives "62:02:500".
     */
    fun getDurationFromMills(mills: Long): String {
        val seconds = mills / 1000
        val minutes = seconds / 60

        val sec = mills - seconds * 1000
        val mins = seconds - minutes * 60
        val hours = minutes

        val time = StringBuilder()

        if (hours > 9) {
            time.append(hours.toString())
        } else {
            time.append("0").append(hours.toString())
        }
        time.append(":")

        if (mins > 9) {
            time.append(mins.toString())
        } else {
            time.append("0").append(mins.toString())
        }
        time.append(":")

        if (sec > 99) {
            time.append(sec.toString())
        } else if (sec > 9 && sec <= 99) {
            time.append("0").append(sec.toString())
        } else {
            time.append("00").append(sec.toString())
        }

        return time.toString()
    }

    fun getUpdateTimeFromString(date: String): String {
        // The trailing Z is matched as a literal, so the time is read in UTC and the date shown
        // in the device zone.
        val fmt1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val formatter1 = SimpleDateFormat(fmt1, Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val getBdFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Returns an empty string when the date cannot be parsed.
        return try {
            getBdFormat.format(formatter1.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
