/*
 * Converts a UserData to and from a JSON object whose keys ("correo", "centro", "nombre", "hijos",
 * "edo") differ from the Kotlin property names. Reading walks the object key by key, stores each
 * value in a nullable local, and builds UserData only after the object ends. Writing emits all
 * seven keys in one fixed order. Both directions use the same three delegate adapters, so a key's
 * value type matches on read and write.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserData>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "correo", "centro",
      "centronombre", "nombre", "hijos", "edo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Its result is assigned with no null check, so a JSON null or an absent "hijos" leaves children
   * null rather than failing.
   */
  private val childrenAdapter: JsonAdapter<List<AlumnoData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlumnoData::class.java),
      emptySet(), "children")

  private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserData").append(')') }

  override fun fromJson(reader: JsonReader): UserData {
    var id: String? = null
    var email: String? = null
    var centerId: String? = null
    var centerName: String? = null
    var name: String? = null
    var children: List<AlumnoData>? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice simply overwrites the earlier value, since each branch reassigns
      // its local.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here at once, while a key that never appears
        // fails only after the loop, in the constructor call.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "correo", reader)
        2 -> centerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerId",
            "centro", reader)
        3 -> centerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerName",
            "centronombre", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "nombre",
            reader)
        5 -> children = childrenAdapter.fromJson(reader)
        6 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "edo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object lacking "edo" still reads every other field, then throws
    // missingProperty naming status and "edo".
    return UserData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "correo", reader),
        centerId = centerId ?: throw Util.missingProperty("centerId", "centro", reader),
        centerName = centerName ?: throw Util.missingProperty("centerName", "centronombre",
            reader),
        name = name ?: throw Util.missingProperty("name", "nombre", reader),
        children = children,
        status = status ?: throw Util.missingProperty("status", "edo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options list, and every value passes through the same
    // delegate that reads it, so this output can be read back by fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("correo")
    stringAdapter.toJson(writer, value_.email)
    writer.name("centro")
    stringAdapter.toJson(writer, value_.centerId)
    writer.name("centronombre")
    stringAdapter.toJson(writer, value_.centerName)
    writer.name("nombre")
    stringAdapter.toJson(writer, value_.name)
    writer.name("hijos")
    childrenAdapter.toJson(writer, value_.children)
    writer.name("edo")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
