/*
 * Reads and writes the lineup image reference as a JSON object with a single url field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object UrlJsonAdapter : Adapter {
    private val REQUIRED_KEYS = listOf("url")

    override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var url: String? = null
        // The loop stops at the first name that selectName does not match to index 0 in
        // REQUIRED_KEYS.
        while (true) {
            when (reader.selectName(REQUIRED_KEYS)) {
                0 -> url = ScalarAdapters.stringAdapter.decode(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // If no url field was read, url!! throws NullPointerException.
        return MatchTeamLineup2.ImageRef(
            url = url!!
        )
    }

    override fun encode(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // A value that is not an ImageRef fails this cast; only the url name and its string value
        // are written.
        val imageRef = value as MatchTeamLineup2.ImageRef
        writer.writeString("url")
        ScalarAdapters.stringAdapter.encode(writer, customScalarAdapters, imageRef.url)
    }
}
