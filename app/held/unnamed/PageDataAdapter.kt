/*
 * Converts ExtraFields.Data to and from JSON through Apollo's Adapter interface, covering the id,
 * pageType and __typename fields. pageType is carried as its raw string value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object PageDataAdapter : Adapter<ExtraFields.Data> {
    private val fieldNames = listOf("id", "pageType", "__typename")

    /**
     * Reads fields in any order until selectName returns something other than 0, 1 or 2, which
     * ends the loop. All three fields must have been seen by then, or the !! checks below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraFields.Data {
        var id: String? = null
        var pageType: BettingTier? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // A raw value that matches no BettingTier becomes UNKNOWN__ instead of failing. A
                // JSON null makes the !! throw.
                1 -> pageType = reader.nextString()!!.let { value ->
                    BettingTier.values().find {
                        it.rawValue == value
                    } ?: BettingTier.UNKNOWN__
                }

                2 -> typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExtraFields.Data(
            id = id!!,
            pageType = pageType!!,
            typename = typename!!,
        )
    }

    /**
     * Writes the same three names that fromJson selects, so its output can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraFields.Data) {
        writer.writeName("id")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeName("pageType")
        writer.value(value.pageType.rawValue)
        writer.writeName("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
