/*
 * Moshi adapter converting ErrorModel to and from a JSON object with keys statusCode, message and
 * error. fromJson collects each known key into a nullable local, skips unknown keys, then builds
 * the model. statusCode and message must be present and non-null, while error may be absent or
 * null. toJson writes the keys in that fixed order.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [ErrorModel].
 */
class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statusCode")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorModel {
        reader.beginObject()
        // Locals start null so a key that never appears can be told apart from one that was read.
        var _statusCode: Int? = null
        var _message: List<String>? = null
        var _error: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> _message = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // Unlike the other two fields, error treats JSON null and an absent key alike,
                // both leaving it null.
                2 -> _error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorModel(
                statusCode = _statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
                message = _message ?: throw Util.missingProperty("message", "message", reader),
                error = _error
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        listOfStringAdapter.toJson(writer, value_.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * 32 is the length of "GeneratedJsonAdapter(ErrorModel)", so the builder never grows.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ErrorModel").append(')')
    }
}
