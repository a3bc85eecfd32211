/*
 * Converts RegistrationRequest to and from a JSON object with the keys client, user and relation,
 * passing each value to the Moshi adapter for its type. fromJson matches each name against a
 * prebuilt options table, keeps each value in a local and builds the request once the object has
 * ended. toJson writes all three keys in that fixed order.
 */
package com.weldalia.speakerid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [RegistrationRequest].
 */
class RegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequest>() {
    /**
     * fromJson's branches 0, 1 and 2 follow this order, so reordering these strings would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "user", "relation")

    private val clientAdapter: JsonAdapter<Client> = moshi.adapter(Client::class.java, emptySet(), "client")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    private val relationAdapter: JsonAdapter<Relation> = moshi.adapter(Relation::class.java, emptySet(), "relation")

    /**
     * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 19 for the class name and
     * 1 for ")" make 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RegistrationRequest").append(')')
    }

    /**
     * client and user are required; a missing relation takes the constructor default.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequest {
        reader.beginObject()
        var client: Client? = null
        var user: User? = null
        var relation: Relation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws for every key, relation included; relation may be
                // left out but may not be null.
                0 -> client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                2 -> relation = relationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation", "relation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object has been read, and a missing key
        // throws missingProperty, not the unexpectedNull thrown for an explicit null.
        val client_ = client ?: throw Util.missingProperty("client", "client", reader)
        val user_ = user ?: throw Util.missingProperty("user", "user", reader)
        return if (relation == null) {
            RegistrationRequest(client = client_, user = user_)
        } else {
            RegistrationRequest(client = client_, user = user_, relation = relation)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // relation is always written, so reading the output back gives the same relation rather
        // than the default.
        writer.beginObject()
        writer.name("client")
        clientAdapter.toJson(writer, value_.client)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("relation")
        relationAdapter.toJson(writer, value_.relation)
        writer.endObject()
    }
}
