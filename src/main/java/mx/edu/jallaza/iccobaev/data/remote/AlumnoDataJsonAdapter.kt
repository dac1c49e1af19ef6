/*
 * Converts AlumnoData to and from a JSON object keyed matricula, nombre and semestre. fromJson
 * reads the object in one pass and matches each key against the options table. It decodes each
 * value with the shared String adapter and builds the data class after the object closes. toJson
 * writes the same three keys in a fixed order. Every field is a required non-null string in both
 * directions.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AlumnoData].
 */
public class AlumnoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlumnoData>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 that selectName returns below, so
   * reordering them changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matricula", "nombre", "semestre")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AlumnoData").append(')') }

  public override fun fromJson(reader: JsonReader): AlumnoData {
    var id: String? = null
    var name: String? = null
    var semester: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and the error names both the Kotlin property and
        // the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "matricula",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "nombre",
            reader)
        2 -> semester = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("semester",
            "semestre", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared in the object fails here. If a key appears twice, the later value
    // has already overwritten the earlier one.
    return AlumnoData(
        id = id ?: throw Util.missingProperty("id", "matricula", reader),
        name = name ?: throw Util.missingProperty("name", "nombre", reader),
        semester = semester ?: throw Util.missingProperty("semester", "semestre", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AlumnoData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matricula")
    stringAdapter.toJson(writer, value.id)
    writer.name("nombre")
    stringAdapter.toJson(writer, value.name)
    writer.name("semestre")
    stringAdapter.toJson(writer, value.semester)
    writer.endObject()
  }
}
