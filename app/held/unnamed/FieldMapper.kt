/*
 * Converts a TeamPage's standings fragments into schema objects. Each StandingsFragment goes
 * through toDescriptor, which passes fields to converter. toFields joins total, home and away
 * standings by competition id, and toOptionalField maps the summary standings alone.
 */
package unnamed

class FieldMapper(val converter: StandingsMapper) {

    /**
     * Output has one entry per total item, in total order; if total is null or empty the result is
     * empty even when home or away have data.
     */
    fun toFields(s: TeamPage): List<TeamStandingsSchema> {
        val total = s.total?.map {
            val s = it.standingsFragment
            val competition = s.competition.competitionFragment
            val standings = toDescriptor(s)
            competition to standings
        } ?: emptyList()

        // Keyed by competition id, so a duplicate id keeps the last entry and a competition absent
        // here gives a null homePosition.
        val home = s.home?.associate {
            val s = it.standingsFragment
            val competition = s.competition.competitionFragment
            val standings = toDescriptor(s)
            competition.id to standings
        } ?: emptyMap()

        val away = s.away?.associate {
            val s = it.standingsFragment
            val competition = s.competition.competitionFragment
            val standings = toDescriptor(s)
            competition.id to standings
        } ?: emptyMap()

        return if (total.isEmpty()) emptyList() else total.map { (t, tablePosition) ->
            TeamStandingsSchema(
                t.toPlayerModel(),
                table = tablePosition,
                homePosition = home[t.id],
                awayPosition = away[t.id],
            )
        }
    }

    /**
     * Returns null when summaryStandings is null; otherwise builds the competition and standings
     * from its fragment.
     */
    fun toOptionalField(s: TeamPage): TeamPageSummaryStandingsSchema? {
        return s.summaryStandings?.let {
            val fragment = (it.fragment)
            TeamPageSummaryStandingsSchema(
                competition = fragment.competition.competitionFragment.toPlayerModel(),
                standings = toDescriptor(fragment)
            )
        }
    }

    /**
     * A null standingsRankingType becomes an empty string, and lastUpdatedAt is passed as its
     * toString() text.
     */
    fun toDescriptor(fragment: StandingsFragment):StandingsSchema{
        return converter.toStandings(
            standingsType = fragment.table.standingsRankingFragment.standingsRankingType?.value ?: "",
            lastUpdated = fragment.table.lastUpdatedAt.toString(),
            position = fragment.markers.map { it.markerFragment },
            updatedPositions = fragment.table.standingsRankingFragment.updatedPositions,
            live = fragment.table.live
        )
    }

}
