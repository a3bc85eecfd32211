/*
 * Handles Relation, a one-key object holding manager_uid. fromJson reads the key with a non-null
 * String adapter, then builds Relation with or without it. toJson always writes the key, so the
 * output carries whichever value the object holds, default or explicit.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [Relation].
 */
class RelationJsonAdapter(moshi: Moshi) : JsonAdapter<Relation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("manager_uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "manager_uid")

    /**
     * 21 characters of prefix, 8 for Relation and 1 for the bracket make 30.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Relation").append(')')
    }

    /**
     * A missing manager_uid takes the constructor default; an explicit null is rejected.
     */
    override fun fromJson(reader: JsonReader): Relation {
        reader.beginObject()
        var manager_uid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> manager_uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manager_uid", "manager_uid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} yields Relation() with UID_MANAGER, while {"manager_uid":"m1"} yields
        // Relation("m1").
        return if (manager_uid == null) Relation() else Relation(manager_uid = manager_uid)
    }

    override fun toJson(writer: JsonWriter, value_: Relation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manager_uid")
        stringAdapter.toJson(writer, value_.manager_uid)
        writer.endObject()
    }
}
