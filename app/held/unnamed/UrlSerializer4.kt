/*
 * Converts a JSON object with a url field to and from PlayerModels.CompetitionImage, passing the
 * string through ResponseAdapters.stringAdapter both ways. deserialize reads names until
 * selectName gives an index other than 0, and serialize writes only the url name and value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object UrlSerializer4 : Adapter {

    /**
     * The position of "url" in this list, index 0, is what selects the url branch in deserialize.
     */
    val fieldNames = listOf("url")

    /**
     * Any index other than 0 ends the loop. By then url must have been read, or checkNotNull
     * throws.
     */
    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerModels.CompetitionImage {
        var url: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> url = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PlayerModels.CompetitionImage(url = checkNotNull(url))
            }
        }
    }

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // The cast throws if value is not a CompetitionImage.
        val image = value as PlayerModels.CompetitionImage
        writer.name("url")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, image.url)
    }
}
