/*
 * Reads and writes a KeyedResponse as a JSON object with a single handled field, "commercial",
 * whose nested value is delegated to ResponsesAdapter as a nullable object.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommercialConfigSerializer : Adapter<KeyedResponse> {
    private val commercialTypes = listOf("commercial")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KeyedResponse {
        var response: KeyedResponse.Responses? = null
        // selectName returns 0 for "commercial", and any other result ends the loop, so a missing
        // field leaves responses null and a repeated one keeps the last value.
        while (true) {
            when (reader.selectName(commercialTypes)) {
                0 -> response = ResponsesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return KeyedResponse(response)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyedResponse,
    ) {
        writer.name("commercial")
        ResponsesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.responses)
    }
}
