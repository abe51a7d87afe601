/*
 * Apollo adapter that converts between JSON and TeamsStatsGroupFragmentData.TeamWrapper. The
 * actual field work is delegated to TeamFragmentCodec.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object FeedItemSerializer : Adapter {
    /**
     * The reader is rewound first. The codec then reads the team fragment, and the result is
     * wrapped.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any {
        reader.rewind()
        val teamFragment = TeamFragmentCodec.read(reader, adapters)
        return TeamsStatsGroupFragmentData.TeamWrapper(teamFragment)
    }

    override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: Any) {
        // The value must be a TeamWrapper, or the cast throws. Only its teamFragment is written.
        val teamFragmentData = (value as TeamsStatsGroupFragmentData.TeamWrapper).teamFragment
        val fieldNames = TeamFragmentCodec.responseNames
        TeamFragmentCodec.write(writer, adapters, teamFragmentData)
    }
}
