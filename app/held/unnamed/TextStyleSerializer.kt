/*
 * Reads and writes the trending query's Cta object as JSON through Apollo adapters. fromJson
 * accepts the fields in any order, matching each name by its index in FIELD_NAMES. It builds the
 * Cta once the field loop ends. toJson writes the same four fields in a fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object TextStyleSerializer : Adapter<GetTrendingQuery.Cta> {
    /**
     * The order matters: selectName returns a position in this list, and the when branches in
     * fromJson are keyed on those positions.
     */
    val FIELD_NAMES = listOf("text", "backgroundColor", "textColor", "urlLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrendingQuery.Cta {
        var text: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var urlLink: GetTrendingQuery.UrlLinkWithType? = null
        loop@ while (true) {
            // Any result outside 0..3 ends the loop, and the fields read so far are used.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = ScalarAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> backgroundColor = ScalarAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> textColor = ScalarAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> urlLink = ScalarAdapters.obj(UrlTypenameAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // text and urlLink must both have been read. If either is absent, the !! throws a
        // NullPointerException.
        return GetTrendingQuery.Cta(
            text = text!!,
            backgroundColor = backgroundColor,
            textColor = textColor,
            urlLink = urlLink!!
        )
    }

    /**
     * Fields are written in FIELD_NAMES order. Both colours go through the nullable adapter, which
     * writes a JSON null when the value is null.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrendingQuery.Cta) {
        writer.name("text")
        ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("backgroundColor")
        ScalarAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
        writer.name("textColor")
        ScalarAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("urlLink")
        ScalarAdapters.obj(UrlTypenameAdapter, false).toJson(writer, customScalarAdapters, value.urlLink)
    }
}
