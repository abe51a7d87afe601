/*
 * Apollo adapter that reads and writes a team page Image whose only field is url.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object UrlPayloadSerializer3 : Adapter<GetTeamPageQuery.Image> {
    val URL_FIELD_NAMES = listOf("url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Image {
        var url: String? = null

        while (true) {
            // Index 0 means the "url" name matched; any other result ends the loop and builds the
            // Image from what has been read so far.
            if (reader.selectName(URL_FIELD_NAMES) == 0) {
                // A repeated url field overwrites the earlier value, so the last one read wins.
                url = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters) as String?
            } else {
                // checkNotNull throws IllegalStateException when no url was read, so a missing url
                // fails instead of producing an Image.
                return GetTeamPageQuery.Image(
                    checkNotNull(url) as String
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        request: CustomScalarAdapters,
        playerAdapters: GetTeamPageQuery.Image
    ) {
        writer.writeString("url")
        // Serializes url through the same string adapter fromJson reads it with.
        ResponseAdapters.stringAdapter.toJson(writer, request, playerAdapters.url)
    }
}
