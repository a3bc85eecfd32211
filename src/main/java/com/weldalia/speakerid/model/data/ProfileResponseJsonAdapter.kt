/*
 * Reads and writes ProfileResponse as a JSON object with the keys login, email, phone and client.
 * fromJson matches each name against options, reads the three strings through one shared String
 * adapter, and reads client through the adapter Moshi supplies for Client. Unknown keys are
 * skipped. A null value, or any of the four keys missing, throws. toJson writes the keys in fixed
 * order and rejects a null value.
 */
package com.weldalia.speakerid.model.data

import com.weldalia.speakerid.model.Client
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileResponse>() {
  /**
   * Index positions here must match the branches 0 to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "email", "phone",
      "client")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  /**
   * client is a nested value, so its reading and writing are left to whatever adapter Moshi
   * resolves for Client.
   */
  private val clientAdapter: JsonAdapter<Client> = moshi.adapter(Client::class.java, emptySet(),
      "client")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProfileResponse {
    reader.beginObject()
    var login: String? = null
    var email: String? = null
    var phone: String? = null
    var client: Client? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> login = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("login", "login", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        // A JSON null for client throws here, just as it does for the string fields.
        3 -> client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in turn after endObject, and the first absent key throws
    // missingProperty.
    return ProfileResponse(
        login = login ?: throw Util.missingProperty("login", "login", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        client = client ?: throw Util.missingProperty("client", "client", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("client")
    // The Client is written as a nested value by its own adapter.
    clientAdapter.toJson(writer, value_.client)
    writer.endObject()
  }
}
