package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

object SingleFieldSerializer : MatchSerializerContract {
    override fun read(reader: JsonReader, ctx: SerializerContext): MatchTeamScorerFragment.Period {
        // This type has no fields of its own, so the rewound object is read whole as a period
        // fragment.
        reader.rewind()
        val readPeriodFragment = PeriodFragmentSerializer.readPeriodFragment(reader, ctx)
        return MatchTeamScorerFragment.Period(
            periodFragment = readPeriodFragment,
        )
    }

    override fun write(writer: JsonWriter, ctx: SerializerContext, value: Any?) {
        val value = value as MatchTeamScorerFragment.Period
        // Writes only the fragment's fields, with no name of its own.
        PeriodFragmentSerializer.writePeriodFragment(writer, ctx, value.periodFragment)
    }
}
