/*
 * Converts Match2 to and from a JSON object with five named fields, carrying any remaining fields
 * in partialMatchFragment. Reading loops over field names and picks an adapter chain by index
 * until a name outside the list appears. Writing emits the same five names in list order, each
 * through the same adapter chain as its read branch, and then writes the unknown fields.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object MatchDetailSerializer : Adapter<Match2> {
    /**
     * selectName returns a position in this list and the when branches key on it, so reordering
     * the list sends fields to the wrong adapters.
     */
    val FIELD_NAMES = listOf("events", "lineups", "form", "stats", "commentary")
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Match2 {
        var events: EventListWithOptional? = null
        var lineups: DataFactoryState? = null
        var form: Form? = null
        var stats: PlayerStats? = null
        var commentary: DerivedListWithOptional? = null
        // Fields may arrive in any order; a repeated name overwrites the earlier value.
        while (true) {
            when (reader.selectName(
                FIELD_NAMES
            )) {
                0 -> events = ScalarAdapters.optionalOf(
                    ScalarAdapters.nullableOf(
                        EventSerializer, true
                    )
                ).read(reader, customScalarAdapters)
                1 -> lineups = ScalarAdapters.bindingOf(
                    ScalarAdapters.nullableOf(
                        MatchPredictionSerializer, false
                    )
                ).read(reader, customScalarAdapters)
                2 -> form = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(FormSerializer, true))
                    .read(
                        reader, customScalarAdapters
                    )
                3 -> stats = ScalarAdapters.bindingOf(
                    ScalarAdapters.nullableOf(
                        PlayerStatsSerializer, false
                    )
                ).read(reader, customScalarAdapters)
                4 -> commentary = ScalarAdapters.optionalOf(
                    ScalarAdapters.nullableOf(
                        CommentarySerializer, false
                    )
                ).read(reader, customScalarAdapters)
                else -> {
                    // The reader is rewound before the leftover fields are handed to
                    // readUnknownFields below.
                    reader.rewind()
                    break
                }
            }
        }
        // events and commentary are required: if either never appeared, its variable is still null
        // and the !! throws NullPointerException.
        return Match2(
            events!!, lineups, form, stats, commentary!!, partialMatchFragment = MapBinding1.readUnknownFields(reader, customScalarAdapters)
        )
    }

    override fun write(
        writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Match2
    ) {
        // Each value follows its name and uses the same adapter chain as its read branch.
        writer.writeString("events")
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(EventSerializer, true))
            .write(writer, customScalarAdapters, value.events)
        writer.writeString("lineups")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(MatchPredictionSerializer, false))
            .write(writer, customScalarAdapters, value.lineups)
        writer.writeString("form")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(FormSerializer, true))
            .write(writer, customScalarAdapters, value.form)
        writer.writeString("stats")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(PlayerStatsSerializer, false))
            .write(writer, customScalarAdapters, value.stats)
        writer.writeString("commentary")
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(CommentarySerializer, false))
            .write(writer, customScalarAdapters, value.commentary)

        MapBinding1.writeUnknownFields(writer, customScalarAdapters, value.partialMatchFragment)
    }
}
