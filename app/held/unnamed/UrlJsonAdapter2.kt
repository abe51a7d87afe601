/*
 * Converts GetTeamPageQuery.Image3 to and from a JSON object whose only handled field is url.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object UrlJsonAdapter2 : Adapter<GetTeamPageQuery.Image3> {

    val urlKeys = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Image3 {
        var value: String? = null
        while (true) {
            // Index 0 reads the string, a repeated url keeps the last value, and any other result
            // ends the loop.
            when (reader.selectName(urlKeys)) {
                0 -> {
                    value = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Throws NullPointerException if no url was read.
        return GetTeamPageQuery.Image3(
            url = value!!
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPageQuery.Image3) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
