/*
 * Builds the selection tree of a team page GraphQL request, and of a provider mapping request that
 * wraps it, as static lists of CompiledSelection. Most vals hold the child selections of one
 * field. Small leaf lists such as url, name and id come first and are passed as the last
 * constructor argument of CompiledField entries in larger lists, up to teamPageSelections and then
 * providerMappingSelections at the root. Initialisers run top to bottom, so a list must be
 * declared below every list it nests. Fields carry either fixed literal arguments (image size,
 * tab, standings type, page number) or request variables (country, edition, id, optionFlags), and
 * the variables are bound only at the root.
 */
package unnamed

import unnamed.CollectionUtils
import unnamed.CompiledField
import unnamed.FlaggedValue
import unnamed.FragmentDefinition
import unnamed.Variable
import com.apollographql.apollo3.api.CompiledSelection

/** Compiled GraphQL selection sets of the team page query. */
object TeamPageQuery {

    /**
     * Leaf list for an image's url: one scalar field, built through
     * SelectionFactory.createSelection with the string descriptor. It is the child list of the
     * LARGE team image in idImageNameSelections. urlImageSelections, imageUrlSelections and
     * mediumImageUrlSelections have the same content but are separate objects, so editing one
     * leaves the others unchanged.
     */
    @JvmField
    val urlSelections: List<CompiledSelection> = listOf(CompiledField("url", SelectionFactory.createSelection(
            CommonTypes.stringDescriptor, "url", "name", "type"), null, emptyList(), emptyList(), emptyList()))


    /**
     * Child list of the root team field: id, image and name, in that order. The image field gets a
     * fixed size argument of LARGE and nests urlSelections, so the response holds team.image.url
     * for that size. The name field carries an argument built by ListArgumentBuilder from "type"
     * and "LONG", which sets it apart from the plain name fields further down.
     */
    @JvmField
    val idImageNameSelections: List<CompiledSelection> = (arrayOf(
            unnamed.CompiledField("id", SelectionFactory.createSelection(
                    CommonTypes.stringDescriptor, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),

            unnamed.CompiledField("image", ObjectFieldBuilder.createField(ImageTypes.IMAGE,
                    "image", "name", "type"), null, emptyList(), ObjectFieldBuilder.createArgument("size", "name",
                    "size", "LARGE", false), urlSelections),

            unnamed.CompiledField("name", CommonTypes.stringDescriptor, null, emptyList(), ListArgumentBuilder
                    .createArgument("type", "LONG", false, "arguments"), emptyList()))).toList()


    /**
     * Fragment list on type PageLayoutTheme, with fields from SettingsDefaults.defaultItems. It is
     * the innermost step of the pageInfo, layout, theme chain under teamPageSelections.
     */
    @JvmField
    val pageLayoutThemeSelections: List<CompiledSelection> = FragmentBuilder.createFragment("PageLayoutTheme",
            CollectionUtils.singletonListChecked("PageLayoutTheme", "PageLayoutTheme",
                    "typeCondition", "possibleTypes"), emptyList(), SettingsDefaults.defaultItems)

    /**
     * Wraps the theme field, typed by PageLayoutThemeTypes.pageLayoutTheme, around
     * pageLayoutThemeSelections; layoutSelections nests it in turn.
     */
    @JvmField
    val themeSelections: List<CompiledSelection> = listOf(CompiledField("theme", PageLayoutThemeTypes.pageLayoutTheme,
            null, emptyList(), emptyList(), pageLayoutThemeSelections))

    /**
     * Single layout field nested under pageInfo in teamPageSelections, so the theme reached
     * through it belongs to the SUMMARY tab that pageInfo is asked for.
     */
    @JvmField
    val layoutSelections: List<CompiledSelection> = listOf(CompiledField("layout", PageLayoutTypes.pageLayout,
            null, emptyList(), emptyList(), themeSelections))

    /**
     * Child list of each card under latestNews: a Card fragment with CardFragments.cardFields,
     * then disqusThreadId, then __typename, the GraphQL meta-field naming the concrete object
     * type. cardsDisqusSelections, bigMatchCardSelections and cardsArchiveSelections otherwise
     * match this list, but here disqusThreadId is typed by wrapping the string descriptor in
     * CompiledTypes.notNull instead of going through SelectionFactory.createSelection.
     */
    @JvmField
    val cardSelections: List<CompiledSelection> = (arrayOf(FragmentDefinition("Card",
            CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"),
            emptyList(), CardFragments.cardFields), CompiledField("disqusThreadId",
            CompiledTypes.notNull(CommonTypes.stringDescriptor), null, emptyList(), emptyList(),
            emptyList()), CompiledField("__typename", SelectionFactory.createSelection(
            CommonTypes.stringDescriptor, "__typename", "name", "type"), null, emptyList(),
            emptyList(), emptyList()))).toList()

    /**
     * cards field whose type SpanFactory.createFormatted builds from the card schema, with
     * cardSelections as its children. Within this object it is used only as the child list of
     * latestNews.
     */
    @JvmField
    val cardsSelections: List<CompiledSelection> = listOf(CompiledField("cards",
            SpanFactory.createFormatted(CardSchemaHolder.cardSchema,
                    "cards", "name", "type"), null, emptyList(), emptyList(), cardSelections))

    /**
     * Same three entries as bigMatchCardSelections and cardsArchiveSelections (Card fragment,
     * disqusThreadId, __typename). It is reached through videosArchive, then news, then cards.
     */
    @JvmField
    val cardsDisqusSelections: List<CompiledSelection> = (arrayOf(unnamed.FragmentDefinition("Card",
            unnamed.CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"),
            emptyList(), unnamed.CardFragments.cardFields),
            unnamed.CompiledField("disqusThreadId", unnamed.SelectionFactory.createSelection(
            unnamed.CommonTypes.stringDescriptor, "disqusThreadId", "name", "type"), null,
            emptyList(), emptyList(), emptyList()),
            unnamed.CompiledField("__typename", unnamed.SelectionFactory.createSelection(
            unnamed.CommonTypes.stringDescriptor, "__typename", "name", "type"), null,
            emptyList(), emptyList(), emptyList()))).toList()

    /**
     * cards field nesting cardsDisqusSelections; the news field in newsSelections is its parent.
     */
    @JvmField
    val cardsNewsSelections: List<CompiledSelection> =
            listOf(CompiledField("cards",
            SpanFactory.createFormatted(CardSchemaHolder.cardSchema, "cards", "name",
                    "type"), null, emptyList(), emptyList(), cardsDisqusSelections))

    /**
     * Despite its name, within this object this list is used only as the child list of
     * videosArchive. It holds a news field typed CardGroup, whose cards nest cardsNewsSelections.
     * The paging argument sits on videosArchive, not on this field.
     */
    @JvmField
    val newsSelections: List<CompiledSelection> = listOf(CompiledField("news",
            ObjectFieldBuilder.createField(CardGroupDefaults.CardGroup,
                    "news", "name", "type"), null, emptyList(), emptyList(),
            cardsNewsSelections))

    /**
     * Fragment on type BigMatch with fields from ArticleFragmentSelections.cardFields, not from
     * the CardFragments.cardFields used by the card lists. It is used directly as the child list
     * of bigMatch.
     */
    @JvmField
    val bigMatchSelections: List<CompiledSelection> = FragmentBuilder.createFragment("BigMatch",
            CollectionUtils.singletonListChecked("BigMatch", "BigMatch", "typeCondition", "possibleTypes"),
            emptyList(), ArticleFragmentSelections.cardFields)

    /**
     * Despite the name, this list is used under latestVideos through bigMatchCardsSelections, not
     * under bigMatch. Its content matches cardsDisqusSelections.
     */
    @JvmField
    val bigMatchCardSelections: List<CompiledSelection> = (arrayOf(FragmentDefinition("Card",
            CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"),
            emptyList(), CardFragments.cardFields), CompiledField("disqusThreadId",
            SelectionFactory.createSelection(CommonTypes.stringDescriptor, "disqusThreadId", "name", "type"),
            null, emptyList(), emptyList(), emptyList()),
            CompiledField("__typename", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()))).toList()

    /**
     * cards field of latestVideos, nesting bigMatchCardSelections.
     */
    @JvmField
    val bigMatchCardsSelections: List<CompiledSelection> = listOf(CompiledField("cards",
            SpanFactory.createFormatted(CardSchemaHolder.cardSchema,
                    "cards", "name", "type"), null, emptyList(), emptyList(), bigMatchCardSelections))

    /**
     * Card list reached from latestShoppingNews through latestShoppingCardsSelections; it has the
     * same three entries as the other card lists.
     */
    @JvmField
    val cardsArchiveSelections: List<CompiledSelection> = (arrayOf(FragmentDefinition("Card",
            CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"),
            emptyList(), CardFragments.cardFields), CompiledField("disqusThreadId",
            SelectionFactory.createSelection(CommonTypes.stringDescriptor, "disqusThreadId",
                    "name", "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("__typename", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()))).toList()

    /**
     * cards field of latestShoppingNews, nesting cardsArchiveSelections.
     */
    @JvmField
    val latestShoppingCardsSelections: List<CompiledSelection> =
            listOf(CompiledField("cards", SpanFactory.createFormatted(CardSchemaHolder.cardSchema, "cards",
                    "name", "type"), null, emptyList(), emptyList(), cardsArchiveSelections))

    /**
     * Fragment on TeamPageCompetitionStandings with CompetitionSelections.competitionFieldSet,
     * used by the standings entry of type TOTAL. The home, away and summary lists below are built
     * the same way as separate objects, so a change to one leaves the others as they are.
     */
    @JvmField
    val standingsTotalSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPageCompetitionStandings",
            CollectionUtils.singletonListChecked("TeamPageCompetitionStandings",
                    "TeamPageCompetitionStandings", "typeCondition", "possibleTypes"),
            emptyList(), CompetitionSelections.competitionFieldSet)

    /**
     * Same fragment as standingsTotalSelections, nested under the standings entry of type HOME.
     */
    @JvmField
    val standingsHomeSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPageCompetitionStandings",
            CollectionUtils.singletonListChecked("TeamPageCompetitionStandings", "TeamPageCompetitionStandings",
                    "typeCondition", "possibleTypes"), emptyList(), CompetitionSelections.competitionFieldSet)

    /**
     * Same fragment again, nested under the standings entry of type AWAY.
     */
    @JvmField
    val standingsAwaySelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPageCompetitionStandings",
            CollectionUtils.singletonListChecked("TeamPageCompetitionStandings", "TeamPageCompetitionStandings",
                    "typeCondition", "possibleTypes"), emptyList(), CompetitionSelections.competitionFieldSet)

    /**
     * Same fragment, under summaryStandings. Unlike the three standings entries, that field takes
     * no arguments and is typed as a single standings object, not a list of non-null ones.
     */
    @JvmField
    val summaryStandingsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPageCompetitionStandings",
            CollectionUtils.singletonListChecked("TeamPageCompetitionStandings", "TeamPageCompetitionStandings",
                    "typeCondition", "possibleTypes"), emptyList(), CompetitionSelections.competitionFieldSet)

    /**
     * Single name field under competition.detail.
     */
    @JvmField
    val detailNameSelections: List<CompiledSelection> =
            listOf(CompiledField("name", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "name", "name", "type"), null, emptyList(), emptyList(), emptyList()))

    /**
     * Fragment on type Team with TeamFragments.teamSelections as its fields; it is the child list
     * of every item of competition.teams.
     */
    @JvmField
    val teamSelections: List<CompiledSelection> = FragmentBuilder.createFragment("Team",
            CollectionUtils.singletonListChecked("Team", "Team", "typeCondition", "possibleTypes"),
            emptyList(), TeamFragments.teamSelections)

    /**
     * Child list of the competition field. It holds detail, reduced to its name, and teams, a list
     * field typed by SpanFactory.createFormatted from the team entity type, whose items take the
     * Team fragment.
     */
    @JvmField
    val teamsSelections: List<CompiledSelection> = (arrayOf(CompiledField("detail", ObjectFieldBuilder.createField(
            DetailTypeHolder.instance, "detail", "name", "type"), null,
            emptyList(), emptyList(), detailNameSelections),
            CompiledField("teams", SpanFactory.createFormatted(TeamEntityType.TEAM_ENTITY, "teams", "name", "type"),
                    null, emptyList(), emptyList(), teamSelections))).toList()

    /**
     * Fragment on MatchRow with MatchFragments.matchFields, used for the matches field.
     * summaryMatchRowSelections has the same content for summaryMatches.
     */
    @JvmField
    val matchRowSelections: List<CompiledSelection> = FragmentBuilder.createFragment("MatchRow",
            CollectionUtils.singletonListChecked("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
            emptyList(), MatchFragments.matchFields)

    /**
     * MatchRow fragment under summaryMatches. It is a separate object from matchRowSelections, so
     * editing one leaves the other unchanged.
     */
    @JvmField
    val summaryMatchRowSelections: List<CompiledSelection> = FragmentBuilder.createFragment("MatchRow",
            CollectionUtils.singletonListChecked("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
            emptyList(), MatchFragments.matchFields)

    /**
     * url leaf under the coach's LARGE image in onLoanPlayerSelections.
     */
    @JvmField
    val urlImageSelections: List<CompiledSelection> =
            listOf(CompiledField("url", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "url", "name", "type"), null, emptyList(), emptyList(), emptyList()))

    /**
     * name leaf of fromTeam inside the coach's onLoan field. Its type is the string descriptor
     * passed directly, not through SelectionFactory.createSelection.
     */
    @JvmField
    val nameSelections: List<CompiledSelection> =
            listOf(CompiledField("name", CommonTypes.stringDescriptor, null, emptyList(),
                    emptyList(), emptyList()))

    /**
     * name leaf of toTeam inside the coach's onLoan field; same content as nameSelections.
     */
    @JvmField
    val toTeamSelections: List<CompiledSelection> =
            listOf(CompiledField("name", CommonTypes.stringDescriptor, null, emptyList(),
                    emptyList(), emptyList()))

    /**
     * Child list of the coach's onLoan field: fromTeam and toTeam, both team entities reduced to
     * their names.
     */
    @JvmField
    val fromToTeamSelections: List<CompiledSelection> = (arrayOf(CompiledField("fromTeam", TeamEntityType.TEAM_ENTITY, null, emptyList(),
            emptyList(), nameSelections), CompiledField("toTeam", TeamEntityType.TEAM_ENTITY, null, emptyList(),
            emptyList(), toTeamSelections))).toList()

    /**
     * Despite the name, this is the child list of squad.coach: id, image at size LARGE with its
     * url, name, and onLoan with the two team names. A squad player gets the same kind of loan
     * data through onLoanStatsSelections, placed beside player and not inside it.
     */
    @JvmField
    val onLoanPlayerSelections: List<CompiledSelection> = (arrayOf(CompiledField("id", SelectionFactory.createSelection(
            CommonTypes.stringDescriptor, "id", "name", "type"), null, emptyList(),
            emptyList(), emptyList()), CompiledField("image", ObjectFieldBuilder
            .createField(ImageTypes.IMAGE, "image", "name", "type"), null, emptyList(),
            ObjectFieldBuilder.createArgument("size", "name", "size", "LARGE", false),
            urlImageSelections), CompiledField("name", CommonTypes.stringDescriptor, null,
            emptyList(), emptyList(), emptyList()), CompiledField("onLoan",
            OnLoanTypeHolder.instance, null, emptyList(), emptyList(),
            fromToTeamSelections))).toList()

    /**
     * url leaf under a squad player's LARGE image.
     */
    @JvmField
    val imageUrlSelections: List<CompiledSelection> =
            listOf(CompiledField("url", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "url", "name", "type"), null, emptyList(), emptyList(), emptyList()))

    /**
     * url leaf under the player's team image, which imageMediumSelections asks for at size MEDIUM.
     */
    @JvmField
    val mediumImageUrlSelections: List<CompiledSelection> =
            listOf(CompiledField("url", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "url", "name", "type"), null, emptyList(), emptyList(), emptyList()))

    /**
     * Child list of a squad player's team, holding only its image. That image is requested at size
     * MEDIUM, while the player, coach and root team images use LARGE.
     */
    @JvmField
    val imageMediumSelections: List<CompiledSelection> = listOf(CompiledField("image",
            ObjectFieldBuilder.createField(ImageTypes.IMAGE, "image", "name", "type"),
            null, emptyList(), ObjectFieldBuilder.createArgument("size", "name", "size",
            "MEDIUM", false), mediumImageUrlSelections))

    /**
     * Child list of squad.players[].player: id, name, image (LARGE, with url), position,
     * shirtNumber typed by IntTypeHolder.INT_TYPE, and team with its MEDIUM image. Every entry
     * here nests leaf lists or none, so the player branch stops at this depth.
     */
    @JvmField
    val playerSelections: List<CompiledSelection> = (arrayOf(CompiledField("id",
            SelectionFactory.createSelection(CommonTypes.stringDescriptor, "id", "name",
                    "type"), null, emptyList(), emptyList(), emptyList()),
            CompiledField("name", SelectionFactory.createSelection(CommonTypes.stringDescriptor,
                    "name", "name", "type"), null, emptyList(), emptyList(),
                    emptyList()), CompiledField("image", ObjectFieldBuilder
                    .createField(ImageTypes.IMAGE, "image", "name", "type"), null,
                    emptyList(), ObjectFieldBuilder.createArgument("size", "name",
                    "size", "LARGE", false), imageUrlSelections), CompiledField("position",
                    PositionHolder.type, null, emptyList(), emptyList(),
                    emptyList()), CompiledField("shirtNumber", IntTypeHolder.INT_TYPE,
                    null, emptyList(), emptyList(), emptyList()),
            CompiledField("team", TeamEntityType.TEAM_ENTITY, null, emptyList(), emptyList(), imageMediumSelections))).toList()

    /**
     * Child list of squad.players[].stats: five integer counters (appearances, assists, goals,
     * redCards and yellowCards), each built through SelectionFactory.createSelection with
     * IntTypeHolder.INT_TYPE.
     */
    @JvmField
    val statsSelections: List<CompiledSelection> = (arrayOf(CompiledField("appearances",
            SelectionFactory.createSelection(IntTypeHolder.INT_TYPE, "appearances", "name",
                    "type"), null, emptyList(), emptyList(),
            emptyList()), CompiledField("assists", SelectionFactory.createSelection(IntTypeHolder.INT_TYPE,
            "assists", "name", "type"), null, emptyList(), emptyList(),
            emptyList()), CompiledField("goals", SelectionFactory.createSelection(IntTypeHolder.INT_TYPE,
            "goals", "name", "type"), null, emptyList(), emptyList(),
            emptyList()), CompiledField("redCards", SelectionFactory.createSelection(IntTypeHolder.INT_TYPE,
            "redCards", "name", "type"), null, emptyList(), emptyList(),
            emptyList()), CompiledField("yellowCards", SelectionFactory.createSelection(IntTypeHolder.INT_TYPE,
            "yellowCards", "name", "type"), null, emptyList(), emptyList(),
            emptyList()))).toList()

    /**
     * name of fromTeam inside a squad player's onLoan.
     */
    @JvmField
    val fromTeamNameSelections: List<CompiledSelection> =
            listOf(CompiledField("name", CommonTypes.stringDescriptor, null, emptyList(),
                    emptyList(), emptyList()))

    /**
     * name of toTeam inside a squad player's onLoan.
     */
    @JvmField
    val toTeamNameSelections: List<CompiledSelection> =
            listOf(CompiledField("name", CommonTypes.stringDescriptor, null, emptyList(),
                    emptyList(), emptyList()))

    /**
     * Child list of squad.players[].onLoan. It has the same shape as fromToTeamSelections, which
     * serves the coach, but is a separate object.
     */
    @JvmField
    val onLoanStatsSelections: List<CompiledSelection> = (arrayOf(CompiledField("fromTeam",
            TeamEntityType.TEAM_ENTITY, null, emptyList(), emptyList(), fromTeamNameSelections),
            CompiledField("toTeam", TeamEntityType.TEAM_ENTITY, null, emptyList(), emptyList(),
                    toTeamNameSelections))).toList()

    /**
     * Child list of each squad.players entry: player, stats and onLoan. All three sit at the same
     * level, so loan data lies beside the player object and not inside it.
     */
    @JvmField
    val playersSelections: List<CompiledSelection> = (arrayOf(CompiledField("player", ObjectFieldBuilder.createField(
            PlayerConstants.PLAYER, "player", "name", "type"),
            null, emptyList(), emptyList(), playerSelections), CompiledField("stats",
            TeamSquadPlayerStatsHolder.statsType, null, emptyList(), emptyList(),
            statsSelections), CompiledField("onLoan", OnLoanTypeHolder.instance,
            null, emptyList(), emptyList(), onLoanStatsSelections))).toList()

    /**
     * Child list of squad. coach is typed by TeamManagerConfig.teamManager and nests
     * onLoanPlayerSelections. players is a list field over the team squad player type and nests
     * playersSelections.
     */
    @JvmField
    val squadSelections: List<CompiledSelection> = (arrayOf(CompiledField("coach", TeamManagerConfig.teamManager,
            null, emptyList(), emptyList(), onLoanPlayerSelections),
            CompiledField("players", SpanFactory.createFormatted(TeamSquadPlayerType.TEAM_SQUAD_PLAYER,
                    "players", "name", "type"), null,
                    emptyList(), emptyList(), playersSelections))).toList()

    /**
     * Fragment on TeamPlayersRatingGroup with PlayerSelectionSchemas.valueSelections, for
     * topPlayers.assists. The eight lists below are built the same way, one per rating field in
     * topPlayersSelections, each as its own object.
     */
    @JvmField
    val assistsRatingSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.foulsCommitted.
     */
    @JvmField
    val foulsCommittedSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.foulsWon.
     */
    @JvmField
    val foulsWonSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.goals.
     */
    @JvmField
    val goalsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.offsides.
     */
    @JvmField
    val offsidesSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.redCards.
     */
    @JvmField
    val redCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.shotsOnTarget.
     */
    @JvmField
    val shotsOnTargetSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.tackles.
     */
    @JvmField
    val tacklesSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            CollectionUtils.singletonListChecked("TeamPlayersRatingGroup", "TeamPlayersRatingGroup",
                    "typeCondition", "possibleTypes"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Rating group fragment for topPlayers.yellowCards. Its type list is passed as a plain listOf
     * with the same single type name, where the other eight go through
     * CollectionUtils.singletonListChecked.
     */
    @JvmField
    val yellowCardsSelections: List<CompiledSelection> = FragmentBuilder.createFragment("TeamPlayersRatingGroup",
            listOf("TeamPlayersRatingGroup"), emptyList(), PlayerSelectionSchemas.valueSelections)

    /**
     * Child list of topPlayers: nine rating groups in fixed order (assists, foulsCommitted,
     * foulsWon, goals, offsides, redCards, shotsOnTarget, tackles, yellowCards). Each field's type
     * is built by SpanFactory.createFormatted from TeamPlayersStatsHolder.ratingGroupType with the
     * field's own name, and each nests its own fragment list from above. Adding a group means
     * declaring its fragment list before this val.
     */
    @JvmField
    val topPlayersSelections: List<CompiledSelection> = (arrayOf(CompiledField("assists", SpanFactory.createFormatted(
            TeamPlayersStatsHolder.ratingGroupType, "assists", "name", "type"),
            null, emptyList(), emptyList(), assistsRatingSelections),
            CompiledField("foulsCommitted", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "foulsCommitted", "name", "type"),
                    null, emptyList(), emptyList(), foulsCommittedSelections),
            CompiledField("foulsWon", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "foulsWon", "name", "type"), null,
                    emptyList(), emptyList(), foulsWonSelections),
            CompiledField("goals", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "goals", "name", "type"), null,
                    emptyList(), emptyList(), goalsSelections),
            CompiledField("offsides", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "offsides", "name", "type"), null,
                    emptyList(), emptyList(), offsidesSelections),
            CompiledField("redCards", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "redCards", "name", "type"), null,
                    emptyList(), emptyList(), redCardsSelections),
            CompiledField("shotsOnTarget", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "shotsOnTarget", "name", "type"), null,
                    emptyList(), emptyList(), shotsOnTargetSelections),
            CompiledField("tackles", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "tackles", "name", "type"), null,
                    emptyList(), emptyList(), tacklesSelections),
            CompiledField("yellowCards", SpanFactory.createFormatted(
                    TeamPlayersStatsHolder.ratingGroupType, "yellowCards", "name", "type"),
                    null, emptyList(), emptyList(), yellowCardsSelections))).toList()

    /**
     * Child list of the teamPage field: sixteen entries in fixed order. Only literal arguments
     * appear: pageInfo asks for tab SUMMARY and videosArchive for pageNumber 1, while the request
     * variables are bound one level up. standings appears three times, with type TOTAL, HOME and
     * AWAY. The third constructor argument ("total", "home", "away") is the only other difference
     * between them. GraphQL rejects two fields with one response name but different arguments, so
     * these three entries must not collapse to the same key.
     */
    @JvmField
    val teamPageSelections: List<CompiledSelection> = (arrayOf(CompiledField("team",
            TeamEntityType.TEAM_ENTITY, null, emptyList(), emptyList(), idImageNameSelections),
            CompiledField("pageInfo", ObjectFieldBuilder.createField(PageInfoHolder.pageInfo,
                    "pageInfo", "name", "type"), null,
                    emptyList(), ObjectFieldBuilder.createArgument("tab", "name",
                    "tab", "SUMMARY", false), layoutSelections),
            CompiledField("latestNews", CardGroupDefaults.CardGroup, null,
                    emptyList(), emptyList(), cardsSelections),
            CompiledField("videosArchive", PaginatedCardGroups.paginatedCardGroup,
                    null, emptyList(), listOf(unnamed.FlaggedValue("pageNumber", 1, false)), newsSelections),
            CompiledField("bigMatch", BigMatchDefinition.definition, null,
                    emptyList(), emptyList(), bigMatchSelections),
            CompiledField("latestVideos", CardGroupDefaults.CardGroup,
                    null, emptyList(), emptyList(), bigMatchCardsSelections),
            CompiledField("latestShoppingNews", CardGroupDefaults.CardGroup,
                    null, emptyList(), emptyList(), latestShoppingCardsSelections),
            CompiledField("standings", CompiledTypes.list(CompiledTypes.notNull(StandingsHolder.standings)),
                    "total", emptyList(), ObjectFieldBuilder.createArgument("type",
                    "name", "type", "TOTAL", false), standingsTotalSelections),
            CompiledField("standings", CompiledTypes.list(CompiledTypes.notNull(StandingsHolder.standings)),
                    "home", emptyList(), ObjectFieldBuilder.createArgument("type",
                    "name", "type", "HOME", false), standingsHomeSelections),
            CompiledField("standings", CompiledTypes.list(CompiledTypes.notNull(StandingsHolder.standings)),
                    "away", emptyList(), ObjectFieldBuilder.createArgument("type",
                    "name", "type", "AWAY", false), standingsAwaySelections),
            CompiledField("summaryStandings", StandingsHolder.standings,
                    null, emptyList(), emptyList(), summaryStandingsSelections),
            CompiledField("competition", TeamPageCompetitionTypes.teamPageCompetitionType,
                    null, emptyList(), emptyList(), teamsSelections),
            CompiledField("matches", SpanFactory.createFormatted(MatchRowSpecs.matchRow,
                    "matches", "name", "type"), null, emptyList(), emptyList(),
                    matchRowSelections), CompiledField("summaryMatches", SpanFactory.createFormatted(MatchRowSpecs.matchRow,
            "summaryMatches", "name", "type"), null, emptyList(), emptyList(), summaryMatchRowSelections),
            CompiledField("squad", TeamSquadTypes.squadType, null, emptyList(),
                    emptyList(), squadSelections), CompiledField("topPlayers",
            TopPlayersHolder.topPlayers, null, emptyList(), emptyList(),
            topPlayersSelections))).toList()

    /**
     * Fragment on ProviderMappingPage with ProviderMappingFragments.providerMappingPageFields; it
     * is the child list of the root providerMappingPage field.
     */
    @JvmField
    val providerMappingPageSelections: List<CompiledSelection> = FragmentBuilder.createFragment("ProviderMappingPage",
            CollectionUtils.singletonListChecked("ProviderMappingPage", "ProviderMappingPage",
                    "typeCondition", "possibleTypes"), emptyList(), ProviderMappingFragments.providerMappingPageFields)

    /**
     * Root list with two fields. teamPage takes four arguments (country, edition, id and
     * optionFlags), each bound by VariableFactory.create to a variable of the same name, and nests
     * teamPageSelections. providerMappingPage takes ids as a one-element list holding a variable
     * named id, so both fields refer to the same id. Its FlaggedValue is the only one in this
     * object whose third argument is true.
     */
    @JvmField
    val providerMappingSelections: List<CompiledSelection> = ((arrayOf(CompiledField("teamPage", ObjectFieldBuilder.createField(
            TeamPageScreens.teamPage, "teamPage", "name", "type"),
            null, emptyList(), ListFromArrayConverter.toList(arrayOf(FlaggedValue("country", VariableFactory.create("country", "country", "name"), false), FlaggedValue("edition",
                    VariableFactory.create("edition", "edition", "name"), false), FlaggedValue("id",
                    VariableFactory.create("id", "id", "name"), false), FlaggedValue("optionFlags", VariableFactory.create("optionFlags", "optionFlags", "name"), false)),
            "arguments", teamPageSelections, "selections"), teamPageSelections),
            CompiledField("providerMappingPage", ObjectFieldBuilder.createField(
                    ProviderMappingPageSpec.providerMappingPage, "providerMappingPage", "name", "type"),
                    null, emptyList(), listOf(unnamed.FlaggedValue("ids", listOf(Variable("id")), true)), providerMappingPageSelections))).toList())
}
