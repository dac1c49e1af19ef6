/*
 * Converts AsignaturaItem to and from a JSON object with six keys. fromJson makes one pass over
 * the object and sends each recognised key, by its index in the options table, to one of three
 * shared adapters. The String adapter handles the four text fields, the CalificacionesParciales
 * adapter handles the nested grades, and a List adapter handles recuperacion. Unknown keys are
 * skipped. Five fields are mandatory and non-null, while recuperacion may be null or absent.
 * toJson writes all six keys in the same fixed order.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AsignaturaItem].
 */
public class AsignaturaItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AsignaturaItem>() {
  /**
   * Index positions here must match the when branches 0 to 5 in fromJson; for example,
   * promedio_kardex sits at 4 and feeds promedioFinal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clave", "asignatura", "tipo",
      "calificaciones", "promedio_kardex", "recuperacion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clave")

  private val calificacionesParcialesAdapter:
      JsonAdapter<CalificacionesParciales> = moshi.adapter(CalificacionesParciales::class.java,
      emptySet(), "calificaciones")

  /**
   * Requested as a parameterized List<RecuperacionItem> type so that each element is decoded as a
   * RecuperacionItem instead of a generic map.
   */
  private val nullableListOfRecuperacionItemAdapter:
      JsonAdapter<List<RecuperacionItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecuperacionItem::class.java),
      emptySet(), "recuperacion")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AsignaturaItem").append(')') }

  public override fun fromJson(reader: JsonReader): AsignaturaItem {
    var clave: String? = null
    var asignatura: String? = null
    var tipo: String? = null
    var calificaciones: CalificacionesParciales? = null
    var promedioFinal: String? = null
    var recuperacion: List<RecuperacionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clave = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clave", "clave",
            reader)
        1 -> asignatura = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("asignatura", "asignatura", reader)
        2 -> tipo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipo", "tipo",
            reader)
        // The nested object is handed whole to the CalificacionesParciales adapter, and a JSON
        // null here is rejected just like the string fields.
        3 -> calificaciones = calificacionesParcialesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("calificaciones", "calificaciones", reader)
        4 -> promedioFinal = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("promedioFinal", "promedio_kardex", reader)
        // There is no null check here, so an explicit null and a missing key both leave
        // recuperacion null.
        5 -> recuperacion = nullableListOfRecuperacionItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object closes. Any of the five required keys that was never seen
    // raises a missing-property error naming its JSON key.
    return AsignaturaItem(
        clave = clave ?: throw Util.missingProperty("clave", "clave", reader),
        asignatura = asignatura ?: throw Util.missingProperty("asignatura", "asignatura", reader),
        tipo = tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
        calificaciones = calificaciones ?: throw Util.missingProperty("calificaciones", "calificaciones", reader),
        promedioFinal = promedioFinal ?: throw Util.missingProperty("promedioFinal",
            "promedio_kardex", reader),
        recuperacion = recuperacion
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AsignaturaItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clave")
    stringAdapter.toJson(writer, value.clave)
    writer.name("asignatura")
    stringAdapter.toJson(writer, value.asignatura)
    writer.name("tipo")
    stringAdapter.toJson(writer, value.tipo)
    writer.name("calificaciones")
    calificacionesParcialesAdapter.toJson(writer, value.calificaciones)
    writer.name("promedio_kardex")
    stringAdapter.toJson(writer, value.promedioFinal)
    // Whether a null list is written as null or dropped along with its key depends on the writer's
    // serializeNulls setting.
    writer.name("recuperacion")
    nullableListOfRecuperacionItemAdapter.toJson(writer, value.recuperacion)
    writer.endObject()
  }
}
