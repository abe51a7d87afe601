/*
 * Turns the raw map of a GetPlayerPage response into typed query data. [data] takes the
 * "playerPage" map and the mapping fragment, [player] reads the player object, and [player] hands
 * each career entry to [career], which builds one season's competition, season, team and stats.
 * Fields read by a plain cast throw ClassCastException on a value of another type. Null career
 * entries stay null in the list, and the repository's mappers drop them.
 */
package unnamed

/**
 * Response adapter of GetPlayerPage: playerPage { player latestNews } and providerMappingPage into
 * [GetPlayerPageQuery.Data]. The app's own chain (PagesSerializer -> PlayerPageAdapter, which
 * exists nowhere, and SectionsAdapter -> ProviderMappingsSerializer) is in app/held. latestNews is
 * not read: nothing on the player destination shows it.
 */
object PlayerPageSchema : PageSchema<GetPlayerPageQuery.Data>("playerPage") {
    /**
     * The player is null when the page has no "player" object, and latestNews is always passed as
     * null.
     */
    override fun data(page: Map<String, Any?>, mappings: MappingFragment) =
        GetPlayerPageQuery.Data(
            GetPlayerPageQuery.PlayerPage(page.obj("player")?.let(::player), null),
            GetPlayerPageQuery.ProviderMappingPage(mappings),
        )

    /**
     * Every image object (player, nationality, team, competition) must be present, since the !! on
     * obj("image") throws NullPointerException otherwise. A position goes through the
     * case-insensitive PlayerPosition.safeValueOf, so "midfielder" reads as Midfielder and
     * "winger" as Unknown; a missing position stays null.
     */
    private fun player(p: Map<String, Any?>) = GetPlayerPageQuery.Player(
        id = p.str("id"),
        name = p.str("name"),
        firstName = p.str("firstName"),
        lastName = p.str("lastName"),
        image = GetPlayerPageQuery.PlayerImage(p.obj("image")!!.str("url")),
        position = (p["position"] as String?)?.let(PlayerPosition::safeValueOf),
        nationality = p.obj("nationality")?.let {
            GetPlayerPageQuery.Nationality(it["code"] as String?, GetPlayerPageQuery.NationalityImage(it.obj("image")!!.str("url")), it.str("name"))
        },
        shirtNumber = p.int("shirtNumber"),
        team = p.obj("team")?.let {
            GetPlayerPageQuery.Team(it.str("id"), it["name"] as String?, GetPlayerPageQuery.TeamImage(it.obj("image")!!.str("url")))
        },
        age = p.int("age"),
        dateOfBirth = p["dateOfBirth"],
        career = (p["career"] as List<*>?)?.map { entry -> (entry as Map<*, *>?)?.let { @Suppress("UNCHECKED_CAST") career(it as Map<String, Any?>) } },
    )

    /**
     * The stats are passed by position, so their order must follow the Stats constructor. Only
     * minutesPerGoal is widened to Double, so a served 90 becomes 90.0.
     */
    private fun career(c: Map<String, Any?>) = GetPlayerPageQuery.Career(
        competition = c.obj("competition")?.let {
            GetPlayerPageQuery.Competition(
                it.str("id"), it.str("name"), GetPlayerPageQuery.CompetitionImage(it.obj("image")!!.str("url")),
                CompetitionType.safeValueOf(it.str("type")),
            )
        },
        season = c.obj("season")?.let { GetPlayerPageQuery.Season(it.str("name"), it["active"] as Boolean?) },
        team = c.obj("team")?.let {
            // The type match is exact: only "NATIONAL" gives NATIONAL, which StatsMapper takes as
            // an international team, and "national" reads as UNKNOWN__.
            GetPlayerPageQuery.TypedTeam(
                it.str("id"), it["name"] as String?, GetPlayerPageQuery.TypedTeamImage(it.obj("image")!!.str("url")),
                TeamType.safeValueOf(it.str("type")),
            )
        },
        stats = c.obj("stats")?.let { s ->
            GetPlayerPageQuery.Stats(
                s.int("appearances"), s.int("startingEleven"), s.int("minutesPlayed"), s.int("goals"),
                (s["minutesPerGoal"] as Number?)?.toDouble(), s.int("penaltyGoals"), s.int("penaltiesMissed"), s.int("ownGoals"),
                s.int("goalsInsideBox"), s.int("goalsOutsideBox"), s.int("headedGoals"), s.int("strikedGoals"), s.int("hitWoodwork"),
                s.int("shotsOnTarget"), s.int("shotsOffTarget"), s.int("blockedShots"), s.int("freekickGoals"), s.int("goalsFromBench"),
                s.int("firstGoalscorer"), s.int("assists"), s.int("totalCards"), s.int("redCards"), s.int("yellowCards"),
                s.int("corners"), s.int("crosses"), s.int("tackles"), s.int("clearances"), s.int("foulsCommited"),
                s.int("foulsSuffered"), s.int("penaltiesCommited"), s.int("offsides"), s.int("keyPasses"),
                s.int("successfulCrosses"), s.int("goalsConceded"), s.int("cleanSheets"), s.int("penaltySaves"), s.int("saves"),
            )
        },
    )
}
