/*
 * Converts RecuperacionItem to and from a JSON object with the keys "recuperacion" and
 * "calificacion". Both keys use one string adapter obtained from Moshi. fromJson matches keys by
 * their index in options and skips unknown keys. It builds the item only after endObject, and
 * fails if either key is null or absent. toJson writes both keys in a fixed order and rejects a
 * null item.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi adapter for RecuperacionItem
class RecuperacionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecuperacionItem>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is recuperacion and 1 is
     * calificacion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recuperacion", "calificacion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tipoRecuperacion"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RecuperacionItem)"

    override fun fromJson(reader: JsonReader): RecuperacionItem {
        var tipoRecuperacionResult: String? = null
        var calificacionResult: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The JSON key recuperacion fills the tipoRecuperacion property, and an
                    // explicit null throws instead of being stored.
                    tipoRecuperacionResult = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tipoRecuperacion", "recuperacion", reader)
                }
                1 -> {
                    calificacionResult = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calificacion", "calificacion", reader)
                }
                -1 -> {
                    // selectName returns -1 for any unknown key, and skipping both its name and
                    // its value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecuperacionItem(
            tipoRecuperacion = tipoRecuperacionResult
                ?: throw Util.missingProperty("tipoRecuperacion", "recuperacion", reader),
            calificacion = calificacionResult
                ?: throw Util.missingProperty("calificacion", "calificacion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecuperacionItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recuperacion")
        stringAdapter.toJson(writer, value.tipoRecuperacion)

        writer.name("calificacion")
        stringAdapter.toJson(writer, value.calificacion)
        writer.endObject()
    }
}
