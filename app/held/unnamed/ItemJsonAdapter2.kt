/*
 * Reads and writes a Link as a JSON object with id, pageType and __typename, storing id in
 * hasFilePath and __typename in nodeName. The reader loop takes the fields in any order, and the
 * writer emits them in list order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ItemJsonAdapter2 : Adapter<Link> {
    /**
     * Positions matter here: the index that selectName returns (0, 1 or 2) picks the branch in
     * fromJson.
     */
    private val FIELD_NAMES =
        listOf(
            "id",
            "pageType",
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Link {
        var hasFilePath: String? = null
        var pageType: BettingTier? = null
        var nodeName: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hasFilePath = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageType = BettingTier.safeValueOf(reader.nextString()!!)
                2 -> nodeName = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field absent from the input leaves its variable null, so the !! here throws.
        return Link(hasFilePath!!, pageType!!, nodeName!!)
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Link,
    ) {
        writer.writeName("id")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.hasFilePath)
        writer.writeName("pageType")
        writer.writeString(value.pageType.rawValue)
        writer.writeName("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.nodeName)
    }
}
