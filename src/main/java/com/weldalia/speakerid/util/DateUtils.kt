package com.weldalia.speakerid.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Formats as minutes:seconds:milliseconds. Minutes are never wrapped at 60, and the last field
     * holds milliseconds. Example: 3723500 gives "62:03:500".
     */
    fun getDurationFromMills(mills: Long): String {
        val seconds = mills / 1000
        val minutes = seconds / 60

        val millisPart = mills - seconds * 1000
        val secondsPart = seconds - minutes * 60

        val time = StringBuilder()

        if (minutes > 9) {
            time.append(minutes.toString())
        } else {
            time.append("0").append(minutes.toString())
        }
        time.append(":")

        if (secondsPart > 9) {
            time.append(secondsPart.toString())
        } else {
            time.append("0").append(secondsPart.toString())
        }
        time.append(":")

        if (millisPart > 99) {
            time.append(millisPart.toString())
        } else if (millisPart > 9 && millisPart <= 99) {
            time.append("0").append(millisPart.toString())
        } else {
            time.append("00").append(millisPart.toString())
        }

        return time.toString()
    }

    fun getUpdateTimeFromString(date: String): String {
        // The trailing Z is matched as a literal, so the time is read in UTC and the date shown
        // in the device zone.
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Returns an empty string when the date cannot be parsed.
        return try {
            dateFormat.format(serverFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
