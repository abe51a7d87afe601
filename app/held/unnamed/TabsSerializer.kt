/*
 * Converts one GetMatchPageQuery.Selection2 to and from JSON for the Apollo runtime. serialize
 * writes headline, odds, type and urlLink in the order of fieldNames. deserialize reads each field
 * by its index in that list, so the list order and the when branches must stay in step.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object TabsSerializer : Adapter<GetMatchPageQuery.Selection2> {

    val fieldNames: List<String> = listOf("headline", "odds", "type", "urlLink")

    override fun serialize(writer: JsonStreamWriter, context: CustomScalarAdapters, value: Any?) {
        val selection = value as GetMatchPageQuery.Selection2
        writer.writeString("headline")
        val stringAdapter = ScalarAdapters.stringAdapter
        stringAdapter.serialize(writer, context, selection.headline)
        writer.writeString("odds")
        stringAdapter.serialize(writer, context, selection.odds)
        writer.writeString("type")
        // The enum goes out as its rawValue string, which deserialize matches back.
        writer.value(selection.type.rawValue)
        writer.writeString("urlLink")
        val urlLinkAdapter = UrlTypenameAdapter.instance
        ScalarAdapters.nullableOf(urlLinkAdapter, false).serialize(writer, context, selection.urlLink)
    }

    override fun deserialize(reader: JsonReader, context: CustomScalarAdapters): GetMatchPageQuery.Selection2 {
        var headline: String? = null
        var odds: String? = null
        // This local named type holds the urlLink value; the enum is kept in selectionType.
        var type: GetMatchPageQuery.UrlLink? = null
        var selectionType: SelectionType? = null
        while (true) {
            // Any result other than 0 to 3 ends reading and builds the Selection2 from what has
            // been read so far.
            val i = reader.selectName(fieldNames)
            var valueIndex = 0
            when (i) {
                0 -> {
                    headline = ScalarAdapters.stringAdapter.deserialize(reader, context) as String?
                }
                1 -> {
                    odds = ScalarAdapters.stringAdapter.deserialize(reader, context) as String?
                }
                2 -> {
                    // Scans SelectionType entries in declaration order for an equal rawValue; a
                    // string matching none gives UNKNOWN__ instead of failing.
                    val rawType = reader.nextString()!!
                    val values = SelectionType.values()
                    val length = values.size
                    while (true) {
                        if (valueIndex >= length) {
                            selectionType = null
                            break
                        }
                        selectionType = values[valueIndex]
                        if (selectionType.rawValue == rawType) {
                            break
                        }
                        valueIndex++
                    }
                    if (selectionType == null) {
                        selectionType = SelectionType.UNKNOWN__
                    }
                }
                3 -> {
                    type = ScalarAdapters.nullableOf(UrlTypenameAdapter.instance, false).deserialize(reader, context) as GetMatchPageQuery.UrlLink?
                }
                else -> {
                    // All four values must have been read as non-null; otherwise the !! throws
                    // NullPointerException.
                    return GetMatchPageQuery.Selection2(headline!!, odds!!, selectionType!!, type!!)
                }
            }
        }
    }
}
