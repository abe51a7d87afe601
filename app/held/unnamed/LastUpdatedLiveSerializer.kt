/*
 * Reads and writes TeamStandingsData.Table. Reading first collects lastUpdatedAt and live by field
 * name. It then rewinds the reader so RankingsResponseSerializer can read the rankings from the
 * same object. Writing emits the two named fields and then delegates the rankings.
 */
package unnamed

object LastUpdatedLiveSerializer : x9<TeamStandingsData.Table> {
    val FIELD_NAMES: List<String> = listOf(
        "lastUpdatedAt",
        "live",

        )

    override fun a(reader: hv8, customScalarAdapters: od4): TeamStandingsData.Table {
        var lastUpdatedAt: Any? = null
        var live: Boolean? = null

        while (true) {
            // Results 0 and 1 follow the order of FIELD_NAMES, and any other result ends the loop.
            // Reordering that list without changing these branches would swap the fields.
            when (reader.R1(FIELD_NAMES)) {
                0 -> lastUpdatedAt = z9.e.a(reader, customScalarAdapters)
                1 -> live = z9.d.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has already consumed the object's fields, so the reader is rewound before the
        // rankings pass reads it again.
        reader.rewind()
        val rankingsResponseFragment = RankingsResponseSerializer.readRankings(reader, customScalarAdapters)
        // If either field is absent from the input, it stays null and the !! throws
        // NullPointerException.
        return TeamStandingsData.Table(
            lastUpdatedAt = lastUpdatedAt!!,
            live = live!!,
            rankings = rankingsResponseFragment,
        )
    }

    override fun b(writer: jw8, customScalarAdapters: od4, value: TeamStandingsData.Table) {
        writer.C0("lastUpdatedAt")
        z9.e.b(writer, customScalarAdapters, value.lastUpdatedAt)
        writer.C0("live")
        z9.d.b(writer, customScalarAdapters, value.live)
        RankingsResponseSerializer.writeRankings(writer, customScalarAdapters, value.rankings)
    }
}
