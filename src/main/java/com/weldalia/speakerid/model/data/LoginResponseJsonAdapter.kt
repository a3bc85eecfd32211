/*
 * Converts LoginResponse to and from a JSON object with four required keys, two strings and two
 * ints, using Moshi. fromJson reads the object one name at a time and matches each name to an
 * index in options. It hands each value to a String or Int adapter that several fields share. It
 * builds the object only after the closing brace, so an absent key is reported after the whole
 * object has been read. Unknown keys are skipped, and toJson always writes the four keys in one
 * fixed order.
 */
package com.weldalia.speakerid.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  /**
   * The order of these names sets the index that selectName returns, and the branches 0 to 3 in
   * fromJson depend on it, so reordering the names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "refresh_token", "expired_access", "expired_refresh")

  /**
   * This one String adapter serves both token fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  /**
   * This one Int adapter serves both expired_* fields, and a JSON null read through it is rejected
   * in fromJson rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expired_access")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse {
    reader.beginObject()
    var access_token: String? = null
    var refresh_token: String? = null
    var expired_access: Int? = null
    var expired_refresh: Int? = null
    // Keys may come in any order, and if a key appears twice the later value overwrites the
    // earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once through unexpectedNull, while a key that never
        // appears fails later through missingProperty.
        0 -> access_token = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("access_token", "access_token", reader)
        1 -> refresh_token = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refresh_token", "refresh_token", reader)
        2 -> expired_access = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expired_access", "expired_access", reader)
        3 -> expired_refresh = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expired_refresh", "expired_refresh", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so the next selectName would hit a value
          // instead of a name, and skipValue moves past it, nested objects included.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required keys are checked.
    reader.endObject()
    // Any local that is still null means its key never appeared; for example,
    // {"access_token":"a","refresh_token":"r","expired_access":3600} throws missingProperty for
    // expired_refresh.
    return LoginResponse(
        access_token = access_token ?: throw Util.missingProperty("access_token", "access_token",
            reader),
        refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token",
            "refresh_token", reader),
        expired_access = expired_access ?: throw Util.missingProperty("expired_access",
            "expired_access", reader),
        expired_refresh = expired_refresh ?: throw Util.missingProperty("expired_refresh",
            "expired_refresh", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    // A null value is rejected outright; to write null, callers wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they were read in.
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refresh_token)
    writer.name("expired_access")
    intAdapter.toJson(writer, value_.expired_access)
    writer.name("expired_refresh")
    intAdapter.toJson(writer, value_.expired_refresh)
    writer.endObject()
  }
}
