/*
 * Declares nested GraphQL selection lists that together describe one query. The query reads a
 * player page and a provider mapping page. Each list is a @JvmField in an object, so the lists are
 * initialized in declaration order. A list must therefore appear after every list it passes to
 * selections(); moving one above its children would hand a null child list to the builder. The
 * root is providerSelections, which feeds the query variables into two top-level fields. From
 * there, control descends through playerNewsSelections into the player, career, stats and news
 * sub-selections.
 */
package unnamed

/** Compiled GraphQL selection sets for the player page and provider mapping page fields. */
object FootballQuerySelections {
    /**
     * Picks only the image URL for the player portrait; the enclosing field in playerSelections
     * asks for size LARGE.
     */
    @JvmField val largeImageUrlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * Used by the country image, which passes no size argument, so the server's default size
     * applies.
     */
    @JvmField val urlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * Nationality shape. The code is nullable, while image and name are declared non-null, so a
     * missing image or name would break parsing of the player's nationality.
     */
    @JvmField val countrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", `type`= StringTypes.STRING).build(),
        CompiledField.Builder("image", `type`= Types.nonNull(ImageTypes.IMAGE)).selections(urlSelections).build(),
        CompiledField.Builder("name", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * URL of the current team's badge; teamDetailsSelections requests it at size MEDIUM.
     */
    @JvmField val mediumImageUrlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * Team attached directly to the player. It differs from teamSelections by omitting the team
     * type field. The id is non-null but the name may be null.
     */
    @JvmField val teamDetailsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("name", `type`= StringTypes.STRING).build(),
        CompiledField.Builder("image", `type`= Types.nonNull(ImageTypes.IMAGE))
            .arguments(listOf(Argument("size", "MEDIUM", false)))
            .selections(mediumImageUrlSelections).build()
    )
    /**
     * Logo URL for a competition row inside a career entry.
     */
    @JvmField val mediumLogoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * Competition for a career entry. Unlike teams, its name is non-null, and the type field is
     * typed by CompetitionKind.
     */
    @JvmField val competitionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("name", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("image", `type`= Types.nonNull(ImageTypes.IMAGE))
            .arguments(listOf(Argument("size", "MEDIUM", false))).selections(mediumLogoSelections).build(),
        CompiledField.Builder("type", `type`= Types.nonNull(CompetitionKind.type)).build()
    )
    /**
     * Season label plus an optional active flag; active is the only nullable field here.
     */
    @JvmField val seasonSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("active", `type`= BooleanDescriptors.booleanDescriptor).build()
    )
    /**
     * Team logo URL for career rows, separate from the badge used in teamDetailsSelections.
     */
    @JvmField val mediumTeamLogoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * Team inside a career entry. It adds the non-null type field typed by TeamKind, so it cannot
     * be swapped for teamDetailsSelections without changing the parsed model.
     */
    @JvmField val teamSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("name", `type`= StringTypes.STRING).build(),
        CompiledField.Builder("image", `type`= Types.nonNull(ImageTypes.IMAGE))
            .arguments(listOf(Argument("size", "MEDIUM", false)))
            .selections(mediumTeamLogoSelections).build(),
        CompiledField.Builder("type", `type`= Types.nonNull(TeamKind.type)).build()
    )
    /**
     * Per-season statistics, every one nullable. All are IntTypes.INT except minutesPerGoal, which
     * is FloatTypes.FLOAT. Each name is sent verbatim as a response key, so renaming one changes
     * what the parser reads.
     */
    @JvmField val statsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("appearances", `type`= IntTypes.INT).build(),
        CompiledField.Builder("startingEleven", `type`= IntTypes.INT).build(),
        CompiledField.Builder("minutesPlayed", `type`= IntTypes.INT).build(),
        CompiledField.Builder("goals", `type`= IntTypes.INT).build(),
        CompiledField.Builder("minutesPerGoal", `type`= FloatTypes.FLOAT).build(),
        CompiledField.Builder("penaltyGoals", `type`= IntTypes.INT).build(),
        CompiledField.Builder("penaltiesMissed", `type`= IntTypes.INT).build(),
        CompiledField.Builder("ownGoals", `type`= IntTypes.INT).build(),
        CompiledField.Builder("goalsInsideBox", `type`= IntTypes.INT).build(),
        CompiledField.Builder("goalsOutsideBox", `type`= IntTypes.INT).build(),
        CompiledField.Builder("headedGoals", `type`= IntTypes.INT).build(),
        CompiledField.Builder("strikedGoals", `type`= IntTypes.INT).build(),
        CompiledField.Builder("hitWoodwork", `type`= IntTypes.INT).build(),
        CompiledField.Builder("shotsOnTarget", `type`= IntTypes.INT).build(),
        CompiledField.Builder("shotsOffTarget", `type`= IntTypes.INT).build(),
        CompiledField.Builder("blockedShots", `type`= IntTypes.INT).build(),
        CompiledField.Builder("freekickGoals", `type`= IntTypes.INT).build(),
        CompiledField.Builder("goalsFromBench", `type`= IntTypes.INT).build(),
        CompiledField.Builder("firstGoalscorer", `type`= IntTypes.INT).build(),
        CompiledField.Builder("assists", `type`= IntTypes.INT).build(),
        CompiledField.Builder("totalCards", `type`= IntTypes.INT).build(),
        CompiledField.Builder("redCards", `type`= IntTypes.INT).build(),
        CompiledField.Builder("yellowCards", `type`= IntTypes.INT).build(),
        CompiledField.Builder("corners", `type`= IntTypes.INT).build(),
        CompiledField.Builder("crosses", `type`= IntTypes.INT).build(),
        CompiledField.Builder("tackles", `type`= IntTypes.INT).build(),
        CompiledField.Builder("clearances", `type`= IntTypes.INT).build(),
        CompiledField.Builder("foulsCommited", `type`= IntTypes.INT).build(),
        CompiledField.Builder("foulsSuffered", `type`= IntTypes.INT).build(),
        CompiledField.Builder("penaltiesCommited", `type`= IntTypes.INT).build(),
        CompiledField.Builder("offsides", `type`= IntTypes.INT).build(),
        CompiledField.Builder("keyPasses", `type`= IntTypes.INT).build(),
        CompiledField.Builder("successfulCrosses", `type`= IntTypes.INT).build(),
        CompiledField.Builder("goalsConceded", `type`= IntTypes.INT).build(),
        CompiledField.Builder("cleanSheets", `type`= IntTypes.INT).build(),
        CompiledField.Builder("penaltySaves", `type`= IntTypes.INT).build(),
        CompiledField.Builder("saves", `type`= IntTypes.INT).build()
    )
    /**
     * One career row joins a competition, a season, a team and its stats. All four objects are
     * nullable, so a row may lack any of them.
     */
    @JvmField val playerStatsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("competition", `type`= CompetitionTypes.competitionType).selections(competitionSelections).build(),
        CompiledField.Builder("season", `type`= SeasonTypes.seasonType).selections(seasonSelections).build(),
        CompiledField.Builder("team", `type`= TeamConstants.TEAM_ENTITY).selections(teamSelections).build(),
        CompiledField.Builder("stats", `type`= PlayerCareerStatsHolder.PLAYER_CAREER_STATS).selections(statsSelections).build()
    )
    /**
     * The name field is selected three times with a different type argument. The aliases name,
     * firstName and lastName keep the three results apart in the response; without distinct
     * aliases, same-named fields with different arguments would conflict. Career is a nullable
     * list whose elements are non-null.
     */
    @JvmField val playerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("name", `type`= Types.nonNull(StringTypes.STRING))
            .alias("name")
            .arguments(listOf(Argument("type", "DISPLAY", false))).build(),
        CompiledField.Builder("name", `type`= Types.nonNull(StringTypes.STRING))
            .alias("firstName")
            .arguments(listOf(Argument("type", "FIRST", false))).build(),
        CompiledField.Builder("name", `type`= Types.nonNull(StringTypes.STRING))
            .alias("lastName")
            .arguments(listOf(Argument("type", "LAST", false))).build(),
        CompiledField.Builder("image", `type`= Types.nonNull(ImageTypes.IMAGE))
            .arguments(listOf(Argument("size", "LARGE", false)))
            .selections(largeImageUrlSelections).build(),
        CompiledField.Builder("position", `type`= PositionTypes.position).build(),
        CompiledField.Builder("nationality", `type`= NationalityTypes.nationalityType)
            .selections(countrySelections).build(),
        CompiledField.Builder("shirtNumber", `type`= IntTypes.INT).build(),
        CompiledField.Builder("team", `type`= TeamConstants.TEAM_ENTITY).selections(teamDetailsSelections).build(),
        CompiledField.Builder("age", `type`= IntTypes.INT).build(),
        CompiledField.Builder("dateOfBirth", `type`= DateTimeHolder.dateTimeDescriptor).build(),
        CompiledField.Builder("position", `type`= PositionTypes.position).build(),
        CompiledField.Builder("career", `type`= Types.list(Types.nonNull(CareerTypes.careerType)))
            .selections(playerStatsSelections).build()
    )
    /**
     * Shape of the news cards. Article fields are applied through an inline fragment only when the
     * runtime type is Card. __typename is requested so the response reports which type each entry
     * is, and that type decides whether the fragment's fields apply.
     */
    @JvmField val cardSelections: List<CompiledSelection> = listOf(
        InlineFragment.Builder("Card", listOf("Card")).selections(ArticleFragmentSelections.articleSelections).build(),
        CompiledField.Builder("disqusThreadId", `type`= Types.nonNull(StringTypes.STRING)).build(),
        CompiledField.Builder("__typename", `type`= Types.nonNull(StringTypes.STRING)).build()
    )
    /**
     * Wraps the card selections under the non-null cards field of a card group.
     */
    @JvmField val cardsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("cards", `type`= Types.nonNull(CardSchemaHolder.cardSchema)).selections(cardSelections).build()
    )
    /**
     * Player page payload: the player profile and its latest news. Both fields are nullable.
     */
    @JvmField val playerNewsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("player", `type`= PlayerConstants.PLAYER).selections(playerSelections).build(),
        CompiledField.Builder("latestNews", `type`= CardGroupDefaults.CardGroup).selections(cardsSelections).build()
    )
    /**
     * Provider mapping fields come from ProviderMappingPageQueries and apply only when the
     * returned object is a ProviderMappingPage.
     */
    @JvmField val providerMappingPageSelections: List<CompiledSelection> = listOf(
        InlineFragment.Builder("ProviderMappingPage", listOf("ProviderMappingPage")).selections(ProviderMappingPageQueries.selections).build()
    )
    /**
     * Root selection. It binds the variables country, edition, id and optionFlags to playerPage.
     * The same id variable is also wrapped in a one-element list for the ids argument of
     * providerMappingPage. For example, variables with id set to some player identifier request
     * that player's page and a mapping lookup for [that identifier] in a single query. That ids
     * argument is the only one built with true as the third Argument parameter.
     */
    @JvmField val providerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("playerPage", `type`= Types.nonNull(PlayerPageRoutes.playerPageConfig))
            .arguments(listOf(
                Argument("country", Variable("country"), false),
                Argument("edition", Variable("edition"), false),
                Argument("id", Variable("id"), false),
                Argument("optionFlags", Variable("optionFlags"), false)
            )).selections(playerNewsSelections).build(),
        CompiledField.Builder("providerMappingPage", `type`= Types.nonNull(ProviderMappingPageSpec.providerMappingPage))
            .arguments(listOf(Argument("ids", listOf(Variable("id")), true)))
            .selections(providerMappingPageSelections).build()
    )
}
