package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapter that reads and writes the single url field of an Image.
 */
object UrlSerializer8 : Adapter<BigMatchFragment.Image> {
    private val KEYS = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BigMatchFragment.Image {
        var url: String? = null
        // Reads fields until selectName returns anything other than the url key's index.
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> url = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws a NullPointerException when no url field was read.
        return BigMatchFragment.Image(url = url!!)
    }

    /**
     * Writes only the field name and its value; this method writes no enclosing object brackets.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BigMatchFragment.Image) {
        writer.name("url")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
