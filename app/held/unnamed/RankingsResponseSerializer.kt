/*
 * Reads and writes a ranking fragment as a JSON object with a name field and a rankings field.
 * rankings is a list of nullable entries, each handled by StandingsSerializer.
 */
package unnamed

object RankingsResponseSerializer : Adapter<RankingFragment> {

    val FIELD_NAMES = listOf("name", "rankings")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingFragment {
        var name: String? = null
        var rankings: List<RankingFragment.Ranking?>? = null
        while (true) {
            // selectName returns the field's position in FIELD_NAMES, so the branch numbers must
            // follow that order. Any other result ends the loop.
            when (reader.selectName(RankingsResponseSerializer.FIELD_NAMES)) {
                0 -> name = AdapterFactory.stringBinding.read(reader, customScalarAdapters)
                1 -> rankings = AdapterFactory.optionalOf(AdapterFactory.nullableOf(StandingsSerializer, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // name may remain null, but if the rankings field never appeared, !! throws
        // NullPointerException.
        return RankingFragment(name, rankings!!)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingFragment) {
        writer.writeString("name")
        AdapterFactory.stringBinding.write(writer, customScalarAdapters, value.name)

        writer.writeString("rankings")
        AdapterFactory.optionalOf(AdapterFactory.nullableOf(StandingsSerializer, false)).write(writer, customScalarAdapters, value.rankings)
    }
}
