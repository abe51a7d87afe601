/*
 * Apollo adapter that converts between JSON and GetTeamPageQuery.Home, whose fragment is read and
 * written by StandingsDataCodec.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object FeedStateSerializer : Adapter {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any {
        // The reader is rewound first, then the standings fragment is read and wrapped in Home.
        reader.rewind()
        val standingsDataFragment = StandingsDataCodec.read(reader, adapters)
        return GetTeamPageQuery.Home(standingsDataFragment)
    }

    override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: Any) {
        // The value must be a Home, or the cast throws. Only its fragment is serialized.
        val home = (value as GetTeamPageQuery.Home).fragment
        val fieldNames = StandingsDataCodec.responseNames
        StandingsDataCodec.write(writer, adapters, home)
    }
}
