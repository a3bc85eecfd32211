/*
 * Reads a JSON object with uid and login into RegistrationResponse and writes it back out. Both
 * values go through one nullable String adapter, so an explicit null is stored as null rather than
 * rejected. fromJson never fails on a missing key, so {} yields a response with both fields null,
 * and toJson writes both keys every time.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [RegistrationResponse].
 */
class RegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResponse>() {
    /**
     * Index 0 is uid and index 1 is login in fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "login")

    /**
     * Both fields are nullable strings, so one adapter serves them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * Exact capacity: 21 for the prefix, 20 for the class name and 1 for the closing bracket give
     * 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RegistrationResponse").append(')')
    }

    /**
     * Missing keys stay null and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): RegistrationResponse {
        reader.beginObject()
        var uid: String? = null
        var login: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last uid in the object wins.
                0 -> uid = nullableStringAdapter.fromJson(reader)
                1 -> login = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the entire value, nested objects or arrays included, so
                    // reading stays in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationResponse(
                uid = uid,
                login = login
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("login")
        nullableStringAdapter.toJson(writer, value_.login)
        writer.endObject()
    }
}
