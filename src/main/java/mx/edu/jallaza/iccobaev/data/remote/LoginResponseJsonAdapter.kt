/*
 * Maps the JSON keys "msj" and "datos" onto LoginResponse's message and data. fromJson scans the
 * object's keys in any order, skipping unknown ones, and requires a non-null message, while data
 * may be absent or null. toJson writes both keys in a fixed order and throws when given a null
 * response.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    /**
     * Index 0 is msj and index 1 is datos, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msj", "datos")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): LoginResponse {
        var message: String? = null
        var data: UserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error passes both the property name and the JSON key, because the two
                // differ.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "msj", reader)
                1 -> data = nullableUserDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"msj":"ok"} gives data = null, and {"datos":null} throws because msj never
        // appeared.
        return LoginResponse(
            message = message ?: throw Util.missingProperty("message", "msj", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msj")
        stringAdapter.toJson(writer, value_.message)
        writer.name("datos")
        nullableUserDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }
}
