/*
 * Moshi adapter that reads and writes DeleteFilesBody as a JSON object with one required arrayuid
 * list of strings. Reading matches names against a prebuilt options table, keeps the last arrayuid
 * value seen and skips any other key. Writing emits exactly that one key.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [DeleteFilesBody].
 */
class DeleteFilesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFilesBody>() {
    /**
     * selectName returns index 0 for arrayuid and -1 for any unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrayuid")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "arrayuid")

    override fun fromJson(reader: JsonReader): DeleteFilesBody {
        reader.beginObject()
        var _arrayuid: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, while a missing key fails only after the whole
                // object is read.
                0 -> _arrayuid = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrayuid", "arrayuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteFilesBody(
                arrayuid = _arrayuid ?: throw Util.missingProperty("arrayuid", "arrayuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteFilesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrayuid")
        listOfStringAdapter.toJson(writer, value_.arrayuid)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the produced text, so the builder never grows.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeleteFilesBody").append(')')
    }
}
