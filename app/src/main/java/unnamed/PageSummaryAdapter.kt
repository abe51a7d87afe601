/*
 * Converts a PageSummary, imported under that alias from PaginatedNewsFragment.Link, to and from
 * Apollo JSON. fromJson walks the object's names, matches each against KEYS by index and stores
 * the decoded value, then builds the result. toJson writes the same five names in the same order.
 * The JSON name "id" maps to the linkId property, and "__typename" maps to typename.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import unnamed.PaginatedNewsFragment.Link as PageSummary
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapter for [PageSummary]
 */
object PageSummaryAdapter : Adapter<PageSummary> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageSummary {
        var linkId: String? = null
        var pageType: BettingTier? = null
        var url: String? = null
        var slug: String? = null
        var __typename: String? = null

        // Index 0 is id, 1 is pageType, 2 is url, 3 is slug and 4 is __typename; any other result
        // ends the loop.
        loop@ while (true) {
            when (reader.selectName(KEYS)) {
                0 -> linkId = ResponseAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The enum is read as a raw string and converted by BettingTier.safeValueOf, and
                // toJson writes rawValue back. A null string here throws at !!.
                1 -> pageType = BettingTier.safeValueOf(reader.nextString()!!)
                2 -> url = ResponseAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> slug = ResponseAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> __typename = ResponseAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id, pageType and __typename are required, and a missing one throws a
        // NullPointerException at its !!; url and slug may stay null.
        return PageSummary(
            linkId = linkId!!,
            pageType = pageType!!,
            url = url,
            slug = slug,
            typename = __typename!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageSummary
    ) {
        writer.name("id")
        ResponseAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.linkId)
        writer.name("pageType")
        writer.value(value.pageType.rawValue)
        writer.name("url")
        ResponseAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("slug")
        ResponseAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("__typename")
        ResponseAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

    /**
     * Each position must match its branch in fromJson's when.
     */
    val KEYS = listOf("id", "pageType", "url", "slug", "__typename")
}
