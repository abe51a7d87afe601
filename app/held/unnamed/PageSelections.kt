/*
 * Describes, as nested lists of CompiledField and CompiledFragment entries, which fields a query
 * asks for under two root fields, competitionPage and providerMappingPage. Each property holds one
 * selection set. A parent field takes its children as its last constructor argument, a property
 * declared earlier, so the tree is built bottom-up from leaves such as imageSelections to
 * rootSelections at the end. Most leaf sets come from FragmentBuilder.createFragment, which gets a
 * type condition name and a field list kept in other objects. Object property initialisers run top
 * to bottom, so a set must stay above every set that nests it.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
/**
 * Compiled GraphQL selection sets for the competition page and provider mapping page query.
 */
object PageSelections {
    /**
     * The six positional arguments appear to be the response name, the schema type, an alias,
     * conditions, arguments and child selections. Here only the url string is selected, with no
     * alias, arguments or children. JvmField exposes the list as a plain static field, so Java
     * callers read it without a getter.
     */
    @JvmField
    val imageSelections: List<CompiledSelection> = listOf(
        CompiledField("url", SelectionFactory.createSelection(stringDescriptor, "url", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Reduces the competition's area to its id. It is only nested under the area field of
     * competitionSelections, so a new area field belongs here.
     */
    @JvmField
    val areaSelections: List<CompiledSelection> = listOf(
        CompiledField("id", SelectionFactory.createSelection(stringDescriptor, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Selects id, image, name and area for the competition. Only image carries an argument: size
     * with the value LARGE. Changing that value changes what is sent for image but leaves the url
     * selection from imageSelections as it is.
     */
    @JvmField
    val competitionSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("id", SelectionFactory.createSelection(stringDescriptor, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("image", ObjectFieldBuilder.createField(ImageTypes.IMAGE, "image", "name", "type"), null, emptyList(), ObjectFieldBuilder.createArguments("size", "name", "size", "LARGE", false), imageSelections),
        CompiledField("name", SelectionFactory.createSelection(stringDescriptor, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("area", CompetitionAreaSchemas.COMPETITION_AREA, null, emptyList(), emptyList(), areaSelections)
    )
    /**
     * Fragment on PageLayoutTheme whose fields come from SettingsDefaults.defaultItems. It sits at
     * the bottom of the chain pageInfo(tab: SUMMARY) → layout → theme → this fragment, so edits to
     * the theme fields belong in that shared list.
     */
    @JvmField
    val pageLayoutThemeSelections: List<CompiledSelection> = FragmentBuilder.createFragment("PageLayoutTheme", CollectionUtils.singletonListChecked("PageLayoutTheme", "PageLayoutTheme", "typeCondition", "possibleTypes"), emptyList(), SettingsDefaults.defaultItems)
    /**
     * Wraps the PageLayoutTheme fragment in a theme field. It must stay declared after
     * pageLayoutThemeSelections, which it captures.
     */
    @JvmField
    val themeSelections: List<CompiledSelection> = listOf(
        CompiledField("theme", ThemeSchemaHolder.schema, null, emptyList(), emptyList(), pageLayoutThemeSelections)
    )
    /**
     * Wraps theme in a layout field. This is the set handed to pageInfo in
     * competitionPageSelections.
     */
    @JvmField
    val layoutSelections: List<CompiledSelection> = listOf(
        CompiledField("layout", LayoutSchemaHolder.schema, null, emptyList(), emptyList(), themeSelections)
    )
    /**
     * Total-table standings fragment. It lists its possible type with plain listOf, while the
     * three sibling standings sets below use CollectionUtils.singletonListChecked, and all four
     * wrap the same CompetitionSelections3.tableAndMarkerSelections.
     */
    @JvmField
    val standingsTotalSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPageStandings", listOf("CompetitionPageStandings"), emptyList(), CompetitionSelections3.tableAndMarkerSelections)
    /**
     * Home-table standings fragment, identical in content to the total one. Because each standings
     * variant is its own property, a change to one shape has to be repeated in the others to keep
     * the tables alike.
     */
    @JvmField
    val standingsHomeSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPageStandings", CollectionUtils.singletonListChecked("CompetitionPageStandings", "CompetitionPageStandings", "typeCondition", "possibleTypes"), emptyList(), CompetitionSelections3.tableAndMarkerSelections)
    /**
     * Away-table standings fragment, used by the standings field aliased away.
     */
    @JvmField
    val standingsAwaySelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPageStandings", CollectionUtils.singletonListChecked("CompetitionPageStandings", "CompetitionPageStandings", "typeCondition", "possibleTypes"), emptyList(), CompetitionSelections3.tableAndMarkerSelections)
    /**
     * Standings fragment for summaryStandings, which passes no type argument, unlike the three
     * aliased standings fields.
     */
    @JvmField
    val summaryStandingsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPageStandings", CollectionUtils.singletonListChecked("CompetitionPageStandings", "CompetitionPageStandings", "typeCondition", "possibleTypes"), emptyList(), CompetitionSelections3.tableAndMarkerSelections)
    /**
     * Element selection for latestNews cards: the Card fragment with the article fields, plus
     * disqusThreadId and __typename. __typename returns the concrete type name, which Apollo reads
     * to decide whether the Card fragment applies to a given element.
     */
    @JvmField
    val cardsSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledFragment("Card", CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"), emptyList(), ArticleFragmentSelections.articleSelections),
        CompiledField("disqusThreadId", SelectionFactory.createSelection(stringDescriptor, "disqusThreadId", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("__typename", SelectionFactory.createSelection(stringDescriptor, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Puts cardsSelections under a cards field whose type comes from SpanFactory.createFormatted.
     * It is used only by latestNews.
     */
    @JvmField
    val cardsFieldSelections: List<CompiledSelection> = listOf(
        CompiledField("cards", SpanFactory.createFormatted(CardSchemaHolder.cardSchema, "cards", "name", "type"), null, emptyList(), emptyList(), cardsSelections)
    )
    /**
     * Same three entries as cardsSelections, kept as a separate property for latestVideos. Editing
     * one does not change the other.
     */
    @JvmField
    val cardsNestedSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledFragment("Card", CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"), emptyList(), ArticleFragmentSelections.articleSelections),
        CompiledField("disqusThreadId", SelectionFactory.createSelection(stringDescriptor, "disqusThreadId", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("__typename", SelectionFactory.createSelection(stringDescriptor, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * cards field for latestVideos. Its type is written out as a list of non-null lists of the
     * card schema, while the latestNews version gets its type from SpanFactory.createFormatted.
     */
    @JvmField
    val cardsListSelections: List<CompiledSelection> = listOf(
        CompiledField("cards", Types.listType(Types.nonNullType(Types.listType(CardSchemaHolder.cardSchema))), null, emptyList(), emptyList(), cardsNestedSelections)
    )
    /**
     * Team fragment for teamA, built from TeamFragments.teamFragmentSelections.
     */
    @JvmField
    val teamSelections: List<CompiledSelection> = FragmentBuilder.createFragment("Team", CollectionUtils.singletonListChecked("Team", "Team", "typeCondition", "possibleTypes"), emptyList(), TeamFragments.teamFragmentSelections)
    /**
     * Team fragment for teamB, with the same content as teamSelections but held separately.
     */
    @JvmField
    val teamBSelections: List<CompiledSelection> = FragmentBuilder.createFragment("Team", CollectionUtils.singletonListChecked("Team", "Team", "typeCondition", "possibleTypes"), emptyList(), TeamFragments.teamFragmentSelections)
    /**
     * Match shape inside fixturesPredictions: id plus teamA and teamB. Both teams have the
     * TEAM_ENTITY type and differ only in which team fragment property they capture.
     */
    @JvmField
    val matchTeamsSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("id", SelectionFactory.createSelection(stringDescriptor, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("teamA", TeamConstants.TEAM_ENTITY, null, emptyList(), emptyList(), teamSelections),
        CompiledField("teamB", TeamConstants.TEAM_ENTITY, null, emptyList(), emptyList(), teamBSelections)
    )
    /**
     * MatchPrediction fragment whose fields are PollFieldDefinitions.pollOptionFields. It feeds
     * the predictions field below.
     */
    @JvmField
    val predictionFragmentSelections: List<CompiledSelection> = FragmentBuilder.createFragment("MatchPrediction", CollectionUtils.singletonListChecked("MatchPrediction", "MatchPrediction", "typeCondition", "possibleTypes"), emptyList(), PollFieldDefinitions.pollOptionFields)
    /**
     * Pairs a match (typed by MatchRowSpecs.matchRow) with its predictions. Neither field takes
     * arguments here.
     */
    @JvmField
    val fixturesPredictionsSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("match", ObjectFieldBuilder.createField(MatchRowSpecs.matchRow, "match", "name", "type"), null, emptyList(), emptyList(), matchTeamsSelections),
        CompiledField("predictions", SpanFactory.createFormatted(MatchPredictionFeature.matchPredictionType, "predictions", "name", "type"), null, emptyList(), emptyList(), predictionFragmentSelections)
    )
    /**
     * CompetitionGameset fragment over MatchQueryFields.rootSelections. The gamesets field in
     * competitionPageSelections adds the argument metadataOnly = true on top of it.
     */
    @JvmField
    val gamesetsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionGameset", CollectionUtils.singletonListChecked("CompetitionGameset", "CompetitionGameset", "typeCondition", "possibleTypes"), emptyList(), MatchQueryFields.rootSelections)
    /**
     * MatchRow fragment for summaryMatches, using MatchFragments.matchFields. The schema type
     * MatchRowSpecs.matchRow is the one used by the match field in fixturesPredictionsSelections.
     */
    @JvmField
    val summaryMatchesSelections: List<CompiledSelection> = FragmentBuilder.createFragment("MatchRow", CollectionUtils.singletonListChecked("MatchRow", "MatchRow", "typeCondition", "possibleTypes"), emptyList(), MatchFragments.matchFields)
    /**
     * Team goals fragment. Like standingsTotalSelections, it uses listOf for its possible type,
     * while the other three team stat groups use singletonListChecked.
     */
    @JvmField
    val goalsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionTeamStatsGroup", listOf("CompetitionTeamStatsGroup"), emptyList(), TeamSelections.teamAndValueSelections)
    /**
     * Team goals-conceded fragment with the same TeamSelections.teamAndValueSelections content as
     * goals.
     */
    @JvmField
    val goalsConcededSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionTeamStatsGroup", CollectionUtils.singletonListChecked("CompetitionTeamStatsGroup", "CompetitionTeamStatsGroup", "typeCondition", "possibleTypes"), emptyList(), TeamSelections.teamAndValueSelections)
    /**
     * Team yellow-card fragment.
     */
    @JvmField
    val yellowCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionTeamStatsGroup", CollectionUtils.singletonListChecked("CompetitionTeamStatsGroup", "CompetitionTeamStatsGroup", "typeCondition", "possibleTypes"), emptyList(), TeamSelections.teamAndValueSelections)
    /**
     * Team red-card fragment.
     */
    @JvmField
    val redCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionTeamStatsGroup", CollectionUtils.singletonListChecked("CompetitionTeamStatsGroup", "CompetitionTeamStatsGroup", "typeCondition", "possibleTypes"), emptyList(), TeamSelections.teamAndValueSelections)
    /**
     * Four team stat groups. They differ only in the field name: goals, goalsConceded, yellowCards
     * and redCards. Each is bound to its own fragment property over the same team-and-value
     * fields, so a new stat needs a fragment property above and a field entry here.
     */
    @JvmField
    val teamsStatsSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("goals", SpanFactory.createFormatted(CompetitionTeamStatsGroupSchemaHolder.schema, "goals", "name", "type"), null, emptyList(), emptyList(), goalsSelections),
        CompiledField("goalsConceded", SpanFactory.createFormatted(CompetitionTeamStatsGroupSchemaHolder.schema, "goalsConceded", "name", "type"), null, emptyList(), emptyList(), goalsConcededSelections),
        CompiledField("yellowCards", SpanFactory.createFormatted(CompetitionTeamStatsGroupSchemaHolder.schema, "yellowCards", "name", "type"), null, emptyList(), emptyList(), yellowCardsSelections),
        CompiledField("redCards", SpanFactory.createFormatted(CompetitionTeamStatsGroupSchemaHolder.schema, "redCards", "name", "type"), null, emptyList(), emptyList(), redCardsSelections)
    )
    /**
     * Player goals fragment over TeamPlayerSelections.ROOT_FIELDS. Its name carries a player
     * prefix so it does not clash with the team goals set above.
     */
    @JvmField
    val playerGoalsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayerStatsGroup", CollectionUtils.singletonListChecked("CompetitionPlayerStatsGroup", "CompetitionPlayerStatsGroup", "typeCondition", "possibleTypes"), emptyList(), TeamPlayerSelections.ROOT_FIELDS)
    /**
     * Player assists fragment. There is no team-level counterpart.
     */
    @JvmField
    val playerAssistsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayerStatsGroup", CollectionUtils.singletonListChecked("CompetitionPlayerStatsGroup", "CompetitionPlayerStatsGroup", "typeCondition", "possibleTypes"), emptyList(), TeamPlayerSelections.ROOT_FIELDS)
    /**
     * Player yellow-card fragment.
     */
    @JvmField
    val playerYellowCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayerStatsGroup", CollectionUtils.singletonListChecked("CompetitionPlayerStatsGroup", "CompetitionPlayerStatsGroup", "typeCondition", "possibleTypes"), emptyList(), TeamPlayerSelections.ROOT_FIELDS)
    /**
     * Player red-card fragment. It is the one player set that uses listOf for its possible type.
     */
    @JvmField
    val playerRedCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayerStatsGroup", listOf("CompetitionPlayerStatsGroup"), emptyList(), TeamPlayerSelections.ROOT_FIELDS)
    /**
     * Player stat groups, typed by COMPETITION_PLAYER_STATS_GROUP. They mirror
     * teamsStatsSelections but have assists in place of goalsConceded.
     */
    @JvmField
    val playersStatsSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("goals", SpanFactory.createFormatted(CompetitionPlayerStatsGroupTypes.COMPETITION_PLAYER_STATS_GROUP, "goals", "name", "type"), null, emptyList(), emptyList(), playerGoalsSelections),
        CompiledField("assists", SpanFactory.createFormatted(CompetitionPlayerStatsGroupTypes.COMPETITION_PLAYER_STATS_GROUP, "assists", "name", "type"), null, emptyList(), emptyList(), playerAssistsSelections),
        CompiledField("yellowCards", SpanFactory.createFormatted(CompetitionPlayerStatsGroupTypes.COMPETITION_PLAYER_STATS_GROUP, "yellowCards", "name", "type"), null, emptyList(), emptyList(), playerYellowCardsSelections),
        CompiledField("redCards", SpanFactory.createFormatted(CompetitionPlayerStatsGroupTypes.COMPETITION_PLAYER_STATS_GROUP, "redCards", "name", "type"), null, emptyList(), emptyList(), playerRedCardsSelections)
    )
    /**
     * Team fragment for the top-level teams field. It is a third copy of the
     * teamFragmentSelections wrapper, separate from the two used inside matches.
     */
    @JvmField
    val teamsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("Team", CollectionUtils.singletonListChecked("Team", "Team", "typeCondition", "possibleTypes"), emptyList(), TeamFragments.teamFragmentSelections)
    /**
     * First of nine CompetitionPlayersRatingGroup fragments that all share
     * SelectionSets3.playerTeamValueSelections. This one feeds topPlayers.assists.
     */
    @JvmField
    val assistsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for foulsCommitted.
     */
    @JvmField
    val foulsCommittedSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for foulsWon.
     */
    @JvmField
    val foulsWonSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for goals. The rating prefix keeps it apart from the team and player goals
     * sets.
     */
    @JvmField
    val ratingGoalsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for offsides.
     */
    @JvmField
    val offsidesSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for redCards. It is the only rating set whose possible type is built with
     * listOf.
     */
    @JvmField
    val ratingRedCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", listOf("CompetitionPlayersRatingGroup"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for shotsOnTarget.
     */
    @JvmField
    val shotsOnTargetSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for tackles.
     */
    @JvmField
    val tacklesSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Rating fragment for yellowCards.
     */
    @JvmField
    val ratingYellowCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("CompetitionPlayersRatingGroup", CollectionUtils.singletonListChecked("CompetitionPlayersRatingGroup", "CompetitionPlayersRatingGroup", "typeCondition", "possibleTypes"), emptyList(), SelectionSets3.playerTeamValueSelections)
    /**
     * Nine rating fields in alphabetical order, each typed by competitionPlayersRatingGroupSchema
     * and bound by name to the matching fragment property above. For example, goals uses
     * ratingGoalsSelections, not playerGoalsSelections.
     */
    @JvmField
    val topPlayersStatsSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("assists", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "assists", "name", "type"), null, emptyList(), emptyList(), assistsSelections),
        CompiledField("foulsCommitted", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "foulsCommitted", "name", "type"), null, emptyList(), emptyList(), foulsCommittedSelections),
        CompiledField("foulsWon", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "foulsWon", "name", "type"), null, emptyList(), emptyList(), foulsWonSelections),
        CompiledField("goals", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "goals", "name", "type"), null, emptyList(), emptyList(), ratingGoalsSelections),
        CompiledField("offsides", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "offsides", "name", "type"), null, emptyList(), emptyList(), offsidesSelections),
        CompiledField("redCards", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "redCards", "name", "type"), null, emptyList(), emptyList(), ratingRedCardsSelections),
        CompiledField("shotsOnTarget", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "shotsOnTarget", "name", "type"), null, emptyList(), emptyList(), shotsOnTargetSelections),
        CompiledField("tackles", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "tackles", "name", "type"), null, emptyList(), emptyList(), tacklesSelections),
        CompiledField("yellowCards", SpanFactory.createFormatted(CompetitionPlayersRatingGroupSchemaHolder.competitionPlayersRatingGroupSchema, "yellowCards", "name", "type"), null, emptyList(), emptyList(), ratingYellowCardsSelections)
    )
    /**
     * All fields selected under competitionPage. Three entries share the name standings and differ
     * by alias (total, home, away) and by the type argument (TOTAL, HOME, AWAY). GraphQL requires
     * fields that share a response key to have identical arguments, so the aliases are what keep
     * the three tables apart, and removing one would make the set invalid. pageInfo passes tab
     * SUMMARY, and gamesets passes metadataOnly true.
     */
    @JvmField
    val competitionPageSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("competition", CompetitionSchemaHolder.schema, null, emptyList(), emptyList(), competitionSelections),
        CompiledField("pageInfo", ObjectFieldBuilder.createField(PageInfoHolder.pageInfo, "pageInfo", "name", "type"), null, emptyList(), ObjectFieldBuilder.createArguments("tab", "name", "tab", "SUMMARY", false), layoutSelections),
        CompiledField("standings", StandingsPageDefinition.standingsPage, "total", emptyList(), ArgumentFactory.createArgumentList("type", "TOTAL", false, "arguments"), standingsTotalSelections),
        CompiledField("standings", StandingsPageDefinition.standingsPage, "home", emptyList(), ArgumentFactory.createArgumentList("type", "HOME", false, "arguments"), standingsHomeSelections),
        CompiledField("standings", StandingsPageDefinition.standingsPage, "away", emptyList(), ArgumentFactory.createArgumentList("type", "AWAY", false, "arguments"), standingsAwaySelections),
        CompiledField("summaryStandings", StandingsPageDefinition.standingsPage, null, emptyList(), emptyList(), summaryStandingsSelections),
        CompiledField("latestNews", CardGroupDefaults.cardGroup, null, emptyList(), emptyList(), cardsFieldSelections),
        CompiledField("latestVideos", CardGroupDefaults.cardGroup, null, emptyList(), emptyList(), cardsListSelections),
        CompiledField("fixturesPredictions", SpanFactory.createFormatted(FixturesPredictionsSchemaHolder.schema, "fixturesPredictions", "name", "type"), null, emptyList(), emptyList(), fixturesPredictionsSelections),
        CompiledField("gamesets", SpanFactory.createFormatted(CompetitionGamesetSchema.competitionGameset, "gamesets", "name", "type"), null, emptyList(), listOf(FlaggedValue("metadataOnly", true, false)), gamesetsSelections),
        CompiledField("summaryMatches", SpanFactory.createFormatted(MatchRowSpecs.matchRow, "summaryMatches", "name", "type"), null, emptyList(), emptyList(), summaryMatchesSelections),
        CompiledField("teamsStats", CompetitionTeamsStatsHolder.TYPE, null, emptyList(), emptyList(), teamsStatsSelections),
        CompiledField("playersStats", CompetitionPlayersStatsSchema.competitionPlayersStats, null, emptyList(), emptyList(), playersStatsSelections),
        CompiledField("teams", SpanFactory.createFormatted(TeamConstants.TEAM_ENTITY, "teams", "name", "type"), null, emptyList(), emptyList(), teamsSelections),
        CompiledField("topPlayers", CompetitionPlayersRatingsTypes.competitionPlayersRatingsType, null, emptyList(), emptyList(), topPlayersStatsSelections)
    )
    /**
     * Fragment on ProviderMappingPage that reuses
     * ProviderMappingPageSelections.providerMappingPageSelections. It is the only child set of the
     * second root field.
     */
    @JvmField
    val providerMappingSelections: List<CompiledSelection> = FragmentBuilder.createFragment("ProviderMappingPage", CollectionUtils.singletonListChecked("ProviderMappingPage", "ProviderMappingPage", "typeCondition", "possibleTypes"), emptyList(), ProviderMappingPageSelections.providerMappingPageSelections)
    /**
     * The two root fields of the operation. competitionPage gets four argument entries, country,
     * edition, id and optionFlags, each built through SrgbEncoder.create, and its child set is
     * competitionPageSelections. providerMappingPage passes ids as a one-element list holding the
     * variable id, so the single id value arrives wrapped in a list.
     */
    @JvmField
    val rootSelections: List<CompiledSelection> = ArrayUtils5.toList(
        CompiledField("competitionPage", ObjectFieldBuilder.createField(CompetitionPageTypes.COMPETITION_PAGE, "competitionPage", "name", "type"), null, emptyList(), ListFromArrayConverter.toList(arrayOf(FlaggedValue("country", SrgbEncoder.create("country", "country", "name"), false), FlaggedValue("edition", SrgbEncoder.create("edition", "edition", "name"), false), FlaggedValue("id", SrgbEncoder.create("id", "id", "name"), false), FlaggedValue("optionFlags", SrgbEncoder.create("optionFlags", "optionFlags", "name"), false)), "arguments", competitionPageSelections, "selections"), competitionPageSelections),
        CompiledField("providerMappingPage", ObjectFieldBuilder.createField(ProviderMappingPageSpec.providerMappingPage, "providerMappingPage", "name", "type"), null, emptyList(), listOf(FlaggedValue("ids", listOf(Variable("id")), true)), providerMappingSelections)
    )
}
