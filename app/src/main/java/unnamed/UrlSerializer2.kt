/*
 * An Apollo adapter that reads and writes an Image holding a single url field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object UrlSerializer2 : Adapter<PartialMatchFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PartialMatchFragment.Image {
        var url: String? = null

        // Reads fields until selectName returns anything other than 0. If url appears more than
        // once, the last value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = ScalarAdapters.stringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }

        // url!! throws NullPointerException when the field is absent or null, so a response
        // without a url cannot produce an Image.
        return PartialMatchFragment.Image(
            url = url!!
        )
    }

    /**
     * Writes only the url field from value.url, using the same string adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PartialMatchFragment.Image) {
        writer.writeString("url")
        ScalarAdapters.stringAdapter.toJson(writer, adapters, value.url)
    }
}
