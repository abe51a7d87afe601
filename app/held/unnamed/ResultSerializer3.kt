/*
 * Converts an Away value to and from JSON by passing its whole body to StandingsFragmentCodec.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader

import com.apollographql.apollo3.api.CustomScalarAdapters
public object ResultSerializer3 : FieldAdapter {
    public override fun read(reader: JsonReader, adapters: CustomScalarAdapters): Away {
        // Rewinds so the fragment codec reads the current object's fields from the start.
        reader.rewind()
        val competitionPageStandingsFragment = StandingsFragmentCodec.read(reader, adapters)
        return Away(competitionPageStandingsFragment = competitionPageStandingsFragment)
    }

    public override fun write(
        writer: JsonStreamWriter,
        adapters: CustomScalarAdapters,
        value: Away?,
    ) {
        // A null value throws here, so write accepts only a present Away.
        val competitionPageStandingsFragment: CompetitionPageStandingsFragment =
            value!!.competitionPageStandingsFragment
        StandingsFragmentCodec.write(
            writer = writer,
            adapters = adapters,
            value = competitionPageStandingsFragment,
        )
    }
}
