/*
 * Converts between JSON objects and BoletaResponse with Moshi, mapping the JSON key "items" onto
 * the semestres property. fromJson gathers fields into local nullable variables while keys arrive
 * in any order, then builds the object after the closing brace. toJson writes both keys in a fixed
 * order. The two delegate adapters are created once from the Moshi instance and reused on every
 * call.
 */
package mx.edu.jallaza.iccobaev.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BoletaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoletaResponse>() {
    /**
     * The key order fixes the indexes that selectName returns, 0 for getKardex and 1 for items, so
     * the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("getKardex", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "getKardex")

    private val nullableListOfSemestreItemAdapter: JsonAdapter<List<SemestreItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SemestreItem::class.java),
        emptySet(), "semestres")

    override fun fromJson(reader: JsonReader): BoletaResponse {
        var getKardex: Boolean? = null
        var semestres: List<SemestreItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for getKardex fails here at once, while a missing key
                // fails only after the whole object is read.
                0 -> getKardex = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("getKardex", "getKardex", reader)
                1 -> semestres = nullableListOfSemestreItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"getKardex": true} yields semestres = null, but {"items": []} throws
        // missingProperty for getKardex.
        return BoletaResponse(
            getKardex = getKardex ?: throw Util.missingProperty("getKardex", "getKardex", reader),
            semestres = semestres
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoletaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("getKardex")
        booleanAdapter.toJson(writer, value_.getKardex)
        writer.name("items")
        nullableListOfSemestreItemAdapter.toJson(writer, value_.semestres)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BoletaResponse").append(')')
    }
}
