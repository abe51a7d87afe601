/*
 * Adapts a yellow card rating by delegating both directions to PlayerScoreAdapter, wrapping or
 * unwrapping its competitionPlayersRatingGroupFragment.
 */
package unnamed

object VersionSerializer : x9<GetCompetitionPageQuery.YellowCardRating> {
    override fun a(
        reader: hv8,
        customScalarAdapters: od4
    ): GetCompetitionPageQuery.YellowCardRating {
        // Rewind runs first, so the fragment adapter reads from the rewound position rather than
        // where this call found the reader.
        reader.rewind()
        
        return GetCompetitionPageQuery.YellowCardRating(
            PlayerScoreAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun b(
        writer: jw8,
        customScalarAdapters: od4,
        value: GetCompetitionPageQuery.YellowCardRating
    ) {
        PlayerScoreAdapter.toJson(writer, customScalarAdapters, value.competitionPlayersRatingGroupFragment)
    }
}
