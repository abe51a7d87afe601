/*
 * Apollo adapter for a Round with id, name and display fields. decode loops over the object's
 * field names and dispatches each one by its index in FIELD_NAMES. It stops once selectName
 * returns an index outside 0 to 2. encode writes each name and then its value, in that same order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object NamedItemSerializer : Adapter {
    val FIELD_NAMES = listOf("id", "name", "display")

    override fun decode(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchListQuery.Round {
        var id: String? = null
        var name: String? = null
        var display: Boolean? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = ScalarAdapters.stringBinding.decode(reader, customScalarAdapters)
                1 -> name = ScalarAdapters.stringAdapter.decode(reader, customScalarAdapters)
                2 -> display = ScalarAdapters.booleanAdapter.decode(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if name or display never appeared in the JSON, while id may stay null.
        return GetMatchListQuery.Round(id, name!!, display!!)
    }

    override fun encode(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?,
    ) {
        val value = value as GetMatchListQuery.Round
        writer.writeString("id")
        ScalarAdapters.stringBinding.encode(writer, customScalarAdapters, value.id)
        writer.writeString("name")
        ScalarAdapters.stringAdapter.encode(writer, customScalarAdapters, value.name)
        writer.writeString("display")
        ScalarAdapters.booleanAdapter.encode(writer, customScalarAdapters, value.display)
    }
}
