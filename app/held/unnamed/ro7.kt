/*
 * Converts the Total wrapper of the standings query to and from JSON. All field work goes to
 * TeamStandingsData: reading wraps the parsed fragment in Total, and writing passes value.fragment
 * back.
 */
package unnamed

import unnamed.StandingsQuery.Total
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ResponseSerializer3 : SerializerLookup<Total> {
    override fun read(
        reader: JsonReader,
        context: CustomScalarAdapters
    ): Total {
        // The reader is rewound before TeamStandingsData reads, so it does not start from where
        // earlier reading stopped.
        reader.rewind()
        return Total(TeamStandingsData.read(reader, context))
    }

    override fun write(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: Total
    ) {
        TeamStandingsData.write(writer, context, value.fragment)
    }
}
