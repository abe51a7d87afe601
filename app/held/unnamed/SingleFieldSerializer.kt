/*
 * Apollo adapter for MatchTeamScorerFragment.Period, which holds only a period fragment. read and
 * write both delegate the whole object to PeriodFragmentSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object SingleFieldSerializer : Adapter {
    override fun read(reader: JsonReader, ctx: CustomScalarAdapters): MatchTeamScorerFragment.Period {
        // Rewinding first lets PeriodFragmentSerializer read the object from its first field.
        reader.rewind()
        val readPeriodFragment = PeriodFragmentSerializer.readPeriodFragment(reader, ctx)
        return MatchTeamScorerFragment.Period(
            periodFragment = readPeriodFragment,
        )
    }

    override fun write(writer: JsonWriter, ctx: CustomScalarAdapters, value: Any?) {
        val value = value as MatchTeamScorerFragment.Period
        PeriodFragmentSerializer.writePeriodFragment(writer, ctx, value.periodFragment)
    }
}
