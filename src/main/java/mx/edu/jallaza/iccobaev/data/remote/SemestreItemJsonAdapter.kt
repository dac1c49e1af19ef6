/*
 * Reads and writes SemestreItem as a JSON object with five keys. fromJson puts each key's value
 * into a nullable local, chosen by the key's position in options, then builds the item once the
 * object closes. periodo, semestre and grupo must be present and non-null. asignaturas and
 * capacitacion are passed through as null when they are missing. toJson writes all five keys in
 * the same order, with explicit nulls for the optional ones.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SemestreItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SemestreItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("periodo",
            "semestre", "grupo", "asignaturas", "capacitacion")

    /**
     * Shared by periodo, semestre and grupo, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "periodo")

    /**
     * Decodes the asignaturas array into a List of AsignaturaItem and hands each element to the
     * adapter Moshi supplies for AsignaturaItem.
     */
    private val asignaturasAdapter: JsonAdapter<List<AsignaturaItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AsignaturaItem::class.java),
            emptySet(), "asignaturas")

    private val capacitacionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "capacitacion")

    public override fun toString(): String = "GeneratedJsonAdapter(${"SemestreItem"})"

    public override fun fromJson(reader: JsonReader): SemestreItem {
        var periodo: String? = null
        var semestre: String? = null
        var grupo: String? = null
        var asignaturas: List<AsignaturaItem>? = null
        var capacitacion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required key rejects an explicit JSON null at once. A key that never
                // appears is caught after the loop by missingProperty.
                0 -> periodo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "periodo", "periodo", reader)
                1 -> semestre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "semestre", "semestre", reader)
                2 -> grupo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "grupo", "grupo", reader)
                // Unlike the required keys, a null here is kept, so "asignaturas": null and a
                // missing key both give null.
                3 -> asignaturas = asignaturasAdapter.fromJson(reader)
                4 -> capacitacion = capacitacionAdapter.fromJson(reader)
                -1 -> {
                  // Unknown keys are skipped whole, so extra fields in the input do not break
                  // parsing.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SemestreItem(
                periodo = periodo ?: throw Util.missingProperty("periodo", "periodo", reader),
                semestre = semestre ?: throw Util.missingProperty("semestre", "semestre", reader),
                grupo = grupo ?: throw Util.missingProperty("grupo", "grupo", reader),
                asignaturas = asignaturas,
                capacitacion = capacitacion)
    }

    public override fun toJson(writer: JsonWriter, value: SemestreItem?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periodo")
        stringAdapter.toJson(writer, value.periodo)
        writer.name("semestre")
        stringAdapter.toJson(writer, value.semestre)
        writer.name("grupo")
        stringAdapter.toJson(writer, value.grupo)
        writer.name("asignaturas")
        asignaturasAdapter.toJson(writer, value.asignaturas)
        writer.name("capacitacion")
        capacitacionAdapter.toJson(writer, value.capacitacion)
        writer.endObject()
    }
}
