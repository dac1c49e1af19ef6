/*
 * Reads and writes CalificacionesParciales as a JSON object whose keys match the property names.
 * One string adapter serves p1 to p3, and one nullable Double adapter serves the three
 * percentages. fromJson fills six local variables as keys arrive in any order and skips unknown
 * keys. It checks the required grades only after the closing brace. toJson emits all six keys in
 * declaration order.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalificacionesParcialesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalificacionesParciales>() {
    /**
     * Indexes 0 to 5 follow this order and must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("p1", "p2", "p3", "porc1",
            "porc2", "porc3")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "p1")

    /**
     * The boxed Double class is used so that a percentage can be read and written as JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "porc1")

    override fun fromJson(reader: JsonReader): CalificacionesParciales {
        var p1: String? = null
        var p2: String? = null
        var p3: String? = null
        var porc1: Double? = null
        var porc2: Double? = null
        var porc3: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A grade sent as JSON null throws here, and a grade that never appears throws
                // later in missingProperty.
                0 -> p1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1", "p1",
                        reader)
                1 -> p2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2", "p2",
                        reader)
                2 -> p3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3", "p3",
                        reader)
                // A percentage stays null both when its key is absent and when its value is JSON
                // null, so callers cannot tell the two cases apart.
                3 -> porc1 = nullableDoubleAdapter.fromJson(reader)
                4 -> porc2 = nullableDoubleAdapter.fromJson(reader)
                5 -> porc3 = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"p1":"8","p2":"9","p3":"7"} builds a result with all three percentages null,
        // while leaving out p3 throws an error that names p3.
        return CalificacionesParciales(
            p1 = p1 ?: throw Util.missingProperty("p1", "p1", reader),
            p2 = p2 ?: throw Util.missingProperty("p2", "p2", reader),
            p3 = p3 ?: throw Util.missingProperty("p3", "p3", reader),
            porc1 = porc1,
            porc2 = porc2,
            porc3 = porc3,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalificacionesParciales?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("p1")
        stringAdapter.toJson(writer, value_.p1)
        writer.name("p2")
        stringAdapter.toJson(writer, value_.p2)
        writer.name("p3")
        stringAdapter.toJson(writer, value_.p3)
        writer.name("porc1")
        nullableDoubleAdapter.toJson(writer, value_.porc1)
        writer.name("porc2")
        nullableDoubleAdapter.toJson(writer, value_.porc2)
        writer.name("porc3")
        nullableDoubleAdapter.toJson(writer, value_.porc3)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CalificacionesParciales").append(')')
    }
}
