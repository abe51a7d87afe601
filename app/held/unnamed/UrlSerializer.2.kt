/*
 * Reads and writes the match list query's image object, which has a single url field.
 */
package unnamed

object UrlSerializer : Adapter<GetMatchListQuery.Image> {

    private val names = listOf(
        "url"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchListQuery.Image {
        var url: String? = null

        // Keeps reading while selectName returns 0, the index of "url" in names; any other result
        // ends the loop.
        while (true) {
            when (reader.selectName(names)) {
                0 -> url = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // url is required: if the field never appeared, the non-null assertion throws
        // NullPointerException.
        return GetMatchListQuery.Image(
            url = url!!
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchListQuery.Image
    ) {
        writer.name("url")
        stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
