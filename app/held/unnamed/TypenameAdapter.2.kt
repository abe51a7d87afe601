/*
 * Reads and writes the archive object of the news archive page status query, which carries only
 * its __typename.
 */
package unnamed

object TypenameAdapter : Adapter<GetNewsArchivePageStatusQuery.Archive> {

    @JvmField
    val keys: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNewsArchivePageStatusQuery.Archive {
        var typename: String? = null
        // Keeps the last __typename read. Any other name or the end of the object stops the loop,
        // and a missing typename then fails the non-null assertion.
        while (reader.selectName(keys) == 0) {
            typename = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetNewsArchivePageStatusQuery.Archive(typename!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNewsArchivePageStatusQuery.Archive
    ) {
        writer.name("__typename")
        JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
