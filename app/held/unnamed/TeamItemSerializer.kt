/*
 * Converts a team result item to and from JSON by delegating the team fragment to TeamSerializer.
 * read calls rewind on the reader before handing it over, then wraps the parsed fragment in a
 * TeamItem.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object TeamItemSerializer : Adapter<ResultItem.TeamItem> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultItem.TeamItem {
        reader.rewind()
        val teamFragment = TeamSerializer.read(reader, customScalarAdapters)
        return ResultItem.TeamItem(teamFragment)
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: ResultItem.TeamItem) {
        TeamSerializer.write(writer, customScalarAdapters, value.teamFragment)
    }
}
