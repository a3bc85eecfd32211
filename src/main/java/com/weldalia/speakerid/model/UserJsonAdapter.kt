/*
 * Converts User to and from JSON with Moshi, with the same shape as a generated adapter. fromJson
 * reads the four known keys in any order into locals, skips any other key, and then builds one
 * User. Keys that are absent stay null. toJson always writes the four names in a fixed order,
 * passing null values to the string adapter.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Option indices 0 to 3 must match the when branches in fromJson, so reordering this list
     * swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "password", "email", "phone")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "login")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    override fun fromJson(reader: JsonReader): User {
        var login: String? = null
        var password: String? = null
        var email: String? = null
        var phone: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for an unlisted key, which is then skipped with its value; if a
            // key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> login = nullableStringAdapter.fromJson(reader)
                1 -> password = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return User(
            login = login,
            password = password,
            email = email,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            // This adapter rejects a null User outright.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        nullableStringAdapter.toJson(writer, value_.login)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
