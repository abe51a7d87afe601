/*
 * Converts a NewsPayload.Link between JSON and its object form. write emits id, slug, pageType and
 * __typename in that order. read loops over the incoming names, indexing each one into
 * FIELD_NAMES, until a result outside 0..3 ends the loop.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PageAdapter2 : Adapter<NewsPayload.Link> {
    @JvmField
    val FIELD_NAMES = listOf("id", "slug", "pageType", "__typename")

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsPayload.Link
    ) {
        writer.writeString("id")
        stringAdapter.write(writer, customScalarAdapters, value.id)
        writer.writeString("slug")
        stringBinding.write(writer, customScalarAdapters, value.slug)
        writer.writeString("pageType")
        writer.value(value.pageType.rawValue)
        writer.writeString("__typename")
        stringAdapter.write(writer, customScalarAdapters, value.typename)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NewsPayload.Link {
        var id: String? = null
        var slug: String? = null
        var pageType: BettingTier? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = stringAdapter.read(reader, customScalarAdapters)
                1 -> slug = stringBinding.read(reader, customScalarAdapters)
                // write sends pageType.rawValue, and read passes that string back through
                // BettingTier.safeValueOf.
                2 -> pageType = BettingTier.safeValueOf(reader.nextString()!!)
                3 -> typename = stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // slug is the only optional field. A missing id, pageType or __typename leaves its local
        // null, and the matching !! throws.
        return NewsPayload.Link(
            pageType = pageType!!,
            id = id!!,
            slug = slug,
            typename = typename!!
        )
    }
}
