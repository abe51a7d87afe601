/*
 * Converts What.Value to and from JSON by passing its match field to MatchAdapter3.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
public object ValueSerializer : Adapter {
    override fun read(reader: JsonReader, context: CustomScalarAdapters): What.Value {
        // Rewinds first, so MatchAdapter3 reads from the rewind point and not the current
        // position.
        reader.rewind()
        val fragment = MatchAdapter3.readMatch(reader, context)
        return What.Value(fragment)
    }

    override fun write(writer: JsonStreamWriter, context: CustomScalarAdapters, value: What.Value) {
        MatchAdapter3.writeMatch(writer, context, value.match)
    }
}
