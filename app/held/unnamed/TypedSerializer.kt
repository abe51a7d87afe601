/*
 * Apollo adapter that reads and writes a competition game-set match by delegating to
 * MatchAdapter3, wrapping and unwrapping the match fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TypedSerializer : Adapter {
    override fun read(
        readerInput: JsonReader,
        schemaAccessContext: CustomScalarAdapters,
    ): Any {
        val adapter = MatchAdapter3

        // Rewinding first makes MatchAdapter3 parse from the beginning of the current object.
        readerInput.rewind()
        val fragment = adapter.readMatch(readerInput, schemaAccessContext)
        return CompetitionGameSet.Match(fragment)
    }

    override fun write(
        stream: JsonStreamWriter,
        adapters: CustomScalarAdapters,
        value: Any,
    ) {
        val adapter = MatchAdapter3

        val fields = adapter.FIELD_NAMES
        val fragment = (value as CompetitionGameSet.Match).matchFragment

        adapter.writeMatch(stream, adapters, fragment)
    }
}
