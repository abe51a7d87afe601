/*
 * Reads and writes a nationality image as JSON with a single url field, using a GraphQL client
 * adapter.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
public object UrlSerializer3 : Adapter<PlayerModels.NationalityImage> {
    @JvmField
    val FIELD_NAMES = listOf("url")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerModels.NationalityImage {
        var url: String? = null
        // The loop ends when selectName returns anything other than 0. If url never appeared, the
        // !! below throws a NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = ScalarAdapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayerModels.NationalityImage(
            url!!
        )
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerModels.NationalityImage) {
        // Only the name and value are written here; the object's begin and end are not.
        writer.writeString("url")
        ScalarAdapters.stringAdapter.write(writer, customScalarAdapters, value.url)
    }
}
