/*
 * Converts a MatchRow to and from JSON by delegating both directions to MatchSerializer. Reading
 * wraps the decoded match, and writing unwraps widgetMatchRowFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ResponseBodySerializer : Adapter<MatchFormResult.MatchRow> {
    override fun deserialize(reader: JsonReader, adapters: CustomScalarAdapters): MatchFormResult.MatchRow {
        // Rewinds so the match decoder reads the object from its first field.
        reader.rewind()
        return MatchFormResult.MatchRow(MatchSerializer.decodeMatch(reader, adapters))
    }

    override fun serialize(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: MatchFormResult.MatchRow) {
        MatchSerializer.fieldNames
        // Only the wrapped fragment is passed on, so the row adds no JSON layer of its own.
        MatchSerializer.encodeMatch(writer, adapters, value.widgetMatchRowFragment)
    }
}
