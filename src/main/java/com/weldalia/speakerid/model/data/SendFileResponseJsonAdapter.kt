/*
 * Converts JSON objects to and from SendFileResponse with Moshi. fromJson matches each name in the
 * object against a fixed name table and reads its value with a delegate adapter built once in the
 * constructor. It then checks that every required field was seen before building the result.
 * toJson writes the same five names back, in a fixed order, with the same delegates.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * JsonAdapter for SendFileResponse
 */
class SendFileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendFileResponse>() {

    /**
     * Each name's position here is the index selectName returns, so this list must stay in step
     * with branches 0 to 4 in fromJson. If one is reordered without the other, values land in the
     * wrong field.
     */
    private val options = JsonReader.Options.of(
        "uid_wav",
        "duration",
        "finished",
        "update_time",
        "result"
    )

    /**
     * Shared by both required string fields, uid_wav and update_time.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "uid_wav"
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java, emptySet(),
            "duration"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "finished"
    )

    /**
     * Used only for result, the one field where a JSON null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "result"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SendFileResponse {
        // Null in these locals means the name has not been seen yet. A repeated name overwrites
        // the earlier value.
        var uid_wav: String? = null
        var duration: Long? = null
        var finished: Int? = null
        var update_time: String? = null
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1 and is skipped along with its value. For example, an extra
            // "x":5 next to the four required fields is ignored, and result stays null.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails at this point, with the reader's
                    // path, instead of after the object ends.
                    uid_wav = stringAdapter.fromJson(reader)
                    if (uid_wav == null) {
                        throw Util.unexpectedNull("uid_wav", "uid_wav", reader)
                    }
                }
                1 -> {
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull(
                            "duration",
                            "duration",
                            reader
                        )
                    }
                }
                2 -> {
                    finished = intAdapter.fromJson(reader)
                    if (finished == null) {
                        throw Util.unexpectedNull(
                            "finished",
                            "finished",
                            reader
                        )
                    }
                }
                3 -> {
                    update_time = stringAdapter.fromJson(reader)
                    if (update_time == null) {
                        throw Util.unexpectedNull(
                            "update_time",
                            "update_time",
                            reader
                        )
                    }
                }
                // Null here can mean either an explicit JSON null or an absent name.
                4 -> result = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing required name is reported once the
        // whole object has been consumed.
        if (uid_wav == null) {
            throw Util.missingProperty("uid_wav", "uid_wav", reader)
        }
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (finished == null) {
            throw Util.missingProperty("finished", "finished", reader)
        }
        if (update_time == null) {
            throw Util.missingProperty("update_time", "update_time", reader)
        }
        return SendFileResponse(uid_wav, duration, finished, update_time, result)
    }

    override fun toJson(writer: JsonWriter, value_: SendFileResponse?) {
        // A null value is rejected, not written; wrapping this adapter with nullSafe handles null
        // values instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid_wav")
        stringAdapter.toJson(writer, value_.uid_wav)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("finished")
        intAdapter.toJson(writer, value_.finished)
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.update_time)
        // The name result is always written here; how a null value comes out depends on the
        // writer's null setting.
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SendFileResponse)"
    }
}
