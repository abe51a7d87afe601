/*
 * An Apollo adapter that reads and writes BigMatchFragment.Dark as a JSON object with a single url
 * string field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import unnamed.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlPayloadSerializer4 : Adapter<BigMatchFragment.Dark> {
    val requiredKeys: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): BigMatchFragment.Dark {
        var url: String? = null
        // Loops until selectName reports a name other than url or the object ends; a repeated url
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(requiredKeys)) {
                0 -> url = StringAdapter.fromJson(reader, context)
                else -> break
            }
        }
        // Throws if url was absent or null.
        return BigMatchFragment.Dark(url!!)
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: BigMatchFragment.Dark,
    ) {
        writer.name("url")
        StringAdapter.toJson(writer, context, value.url)
    }
}
