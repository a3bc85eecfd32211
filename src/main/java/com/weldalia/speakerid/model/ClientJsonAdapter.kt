/*
 * Converts Client to and from JSON with Moshi's streaming reader and writer. Reading walks the
 * object field by field, matches names against a prebuilt options table and collects values into
 * locals before building the Client. Writing always emits all three keys, including null ones.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Client>() {
  /**
   * fromJson's when branches depend on this index order: 0 is firstname, 1 is middlename and 2 is
   * lastname.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname",
      "middlename", "lastname")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstname")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Client").append(')') }

  override fun fromJson(reader: JsonReader): Client {
    reader.beginObject()
    var firstname: String? = null
    var middlename: String? = null
    var lastname: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a name outside the table, and skipping both the name and its
      // value lets extra fields pass without error. A key that never appears leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> firstname = nullableStringAdapter.fromJson(reader)
        1 -> middlename = nullableStringAdapter.fromJson(reader)
        2 -> lastname = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Client(
        firstname = firstname,
        middlename = middlename,
        lastname = lastname
    )
  }

  override fun toJson(writer: JsonWriter, value_: Client?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.endObject()
  }
}
