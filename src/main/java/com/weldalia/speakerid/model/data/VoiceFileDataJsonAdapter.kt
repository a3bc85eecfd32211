/*
 * Reads and writes VoiceFileData as a JSON object through Moshi. The name table gives each key a
 * fixed index. fromJson dispatches on that index to the string, long or int delegate, stores the
 * value in a local, and builds the object only after every required key has a value. toJson emits
 * all seven keys in the same order the table lists them.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * JsonAdapter for VoiceFileData
 */
class VoiceFileDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<VoiceFileData>() {

    /**
     * The index of each name must match its branch number in fromJson. Inserting a name shifts
     * every later branch, so both places have to change together.
     */
    private val options = JsonReader.Options.of(
        "uid",
        "link",
        "dir",
        "duration",
        "finished",
        "update_time",
        "result"
    )

    /**
     * One delegate serves uid, link, dir and update_time, all of which must be non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "uid"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "duration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "finished"
    )

    /**
     * Separate from stringAdapter so that result alone may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "result"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VoiceFileData {
        // Null in these locals marks a key not yet read. A key that appears twice keeps its last
        // value.
        var uid: String? = null
        var link: String? = null
        var dir: String? = null
        var duration: Long? = null
        var finished: Int? = null
        var update_time: String? = null
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys absent from the table return -1, and their values are discarded whatever their
            // shape, so nested objects or arrays under unknown keys are skipped whole.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null under a required key throws immediately, before any later keys are
                    // read.
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }
                2 -> {
                    dir = stringAdapter.fromJson(reader)
                    if (dir == null) {
                        throw Util.unexpectedNull("dir", "dir", reader)
                    }
                }
                3 -> {
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull(
                            "duration",
                            "duration",
                            reader
                        )
                    }
                }
                4 -> {
                    finished = intAdapter.fromJson(reader)
                    if (finished == null) {
                        throw Util.unexpectedNull(
                            "finished",
                            "finished",
                            reader
                        )
                    }
                }
                5 -> {
                    update_time = stringAdapter.fromJson(reader)
                    if (update_time == null) {
                        throw Util.unexpectedNull(
                            "update_time",
                            "update_time",
                            reader
                        )
                    }
                }
                // An absent result and an explicit null both leave this field null, so the two
                // cannot be told apart afterwards.
                6 -> result = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in a fixed order, so only the first absent one is reported. For
        // example, an object lacking both dir and finished fails on dir.
        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader)
        }
        if (link == null) {
            throw Util.missingProperty("link", "link", reader)
        }
        if (dir == null) {
            throw Util.missingProperty("dir", "dir", reader)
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
        // For example,
        // {"uid":"u","link":"l","dir":"d","duration":3000,"finished":0,"update_time":"t"} reaches
        // this point with result null and yields VoiceFileData("u", "l", "d", 3000, 0, "t", null).
        return VoiceFileData(
            uid,
            link,
            dir,
            duration,
            finished,
            update_time,
            result
        )
    }

    override fun toJson(writer: JsonWriter, value_: VoiceFileData?) {
        // Writing a null top-level value is refused; nullSafe adds that handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("dir")
        stringAdapter.toJson(writer, value_.dir)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("finished")
        intAdapter.toJson(writer, value_.finished)
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.update_time)
        // result is written even when null; whether the key appears in the output then depends on
        // the writer's null setting.
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Returns a fixed label, not the contents of any value.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VoiceFileData)"
    }
}
