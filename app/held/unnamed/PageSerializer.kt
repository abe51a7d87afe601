/*
 * Converts a Link to and from Apollo JSON with the fields id, pageType, url and __typename.
 * fromJson fills a local for each index that selectName returns from KEYS and then builds the
 * Link. toJson writes the same four names in the same order.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PageSerializer : Adapter<Link> {

    private val KEYS: List<String> = listOf("id", "pageType", "url", "__typename")

    override fun fromJson(reader: JsonReader, ctx: CustomScalarAdapters): Link {
        var id: String? = null
        var pageType: BettingTier? = null
        var url: String? = null
        var typeName: String? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> id = ResponseAdapters.stringAdapter.fromJson(reader, ctx)
                1 -> {
                    val rawValue = reader.nextString()!!
                    // A raw string that matches no BettingTier becomes UNKNOWN__ instead of
                    // failing, so an unlisted pageType value still parses.
                    pageType = BettingTier.values().find { it.rawValue == rawValue } ?: BettingTier.UNKNOWN__
                }
                2 -> url = ResponseAdapters.stringBinding.fromJson(reader, ctx)
                3 -> typeName = ResponseAdapters.stringAdapter.fromJson(reader, ctx)
                else -> break
            }
        }

        // id, pageType and __typename are required, and a missing one throws at its !!, while url
        // may stay null.
        return Link(
            id = id!!,
            pageType = pageType!!,
            url = url,
            typeName = typeName!!
        )
    }

    override fun toJson(writer: JsonWriter, ctx: CustomScalarAdapters, value: Link) {
        writer.writeName("id")
        ResponseAdapters.stringAdapter.toJson(writer, ctx, value.id)
        writer.writeName("pageType")
        writer.value(value.pageType.rawValue)
        writer.writeName("url")
        ResponseAdapters.stringBinding.toJson(writer, ctx, value.url)
        writer.writeName("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, ctx, value.typeName)
    }
}
