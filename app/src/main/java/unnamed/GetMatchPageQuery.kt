/*
 * Describes one GraphQL operation that loads a match page by country, edition and id, together
 * with the typed tree its response is read into. The four constructor properties are the
 * operation's variables. write hands them to GetMatchPageQueryWriter, getSubtitle supplies the
 * full query text with all its fragments, and getSchema supplies the adapter built from
 * MatchPageAdapters.ADAPTER that turns a response into Data. The nested classes mirror the query's
 * selection: plain fields become properties, and each fragment spread becomes one property typed
 * by that fragment. The query text and these classes therefore have to change together.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional

/**
 * Being a data class, two instances with equal country, edition, id and optionFlags compare equal.
 * country and edition are typed Any and correspond to the custom scalar variables CountryScalar!
 * and EditionScalar! in the query text. optionFlags is wrapped in Optional so a caller can leave
 * it absent, and the query declares a default of bettingContentAllowed true for that case.
 */
data class GetMatchPageQuery(
    val country: Any,
    val edition: Any,
    val id: String,
    val optionFlags: Optional<OptionFlags>,
) : TypedSpec<GetMatchPageQuery.Data> {
    /**
     * Responses are read through MatchPageAdapters.ADAPTER wrapped by ScalarAdapters.nullableOf;
     * what the false argument means is decided in ScalarAdapters, so check it there before
     * changing it.
     */
    override fun getSchema() = ScalarAdapters.nullableOf(MatchPageAdapters.ADAPTER, false)

    /**
     * Returns the same literal for every instance, whatever the variables, and nothing here
     * recomputes it when the query text in getSubtitle is edited.
     */
    override fun getTitle() = "c539479393488570735b1555777f78173c3061f7a093ae694cacfda66fe086d0"

    /**
     * The variable types named here match the constructor's properties. The $optionFlags default
     * of { bettingContentAllowed: true } is applied by GraphQL only when that variable is not
     * provided. Several arguments are fixed in the text rather than passed in:
     * lineups(onlyConfirmed: false), stats(matchStatPeriodType: OVERALL) and standings(tableType:
     * DEFAULT). Aliases fetch one field several times under different keys; for example,
     * score(type: TOTAL) arrives as totalScore, score(type: HALF_TIME) as halfTimeScore and
     * teamA(scope: ALL, type: TOTAL) as teamAAllTotal. The response therefore carries those alias
     * names, not score or teamA.
     */
    override fun getSubtitle() = "query GetMatchPage(\$country: CountryScalar!, \$edition: EditionScalar!, \$id: String!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { matchPage(country: \$country, edition: \$edition, id: \$id, optionFlags: \$optionFlags) { match { ...partialMatchFragment events { __typename ...matchEventsUnionFragment } lineups(onlyConfirmed: false) { confirmed teamA { ...matchTeamLineupFragment } teamB { ...matchTeamLineupFragment } } form { ...formFragment } stats(matchStatPeriodType: OVERALL) { summary { type teamA teamB } attacking { type teamA teamB } passing { type teamA teamB } duels { type teamA teamB } defence { type teamA teamB } discipline { type teamA teamB } } commentary { event { __typename ...matchEventsUnionFragment } period { ...periodFragment } text } } standings(tableType: DEFAULT) { ...matchPageStandingsFragment } summaryStandings { ...matchPageStandingsFragment } h2h { stats { teamAWins teamAGoals teamBWins teamBGoals draws gamesBothTeamsScored gamesOverTwoAndHalf } matches { ...widgetMatchRowFragment } } news { cards { ...cardFragment disqusThreadId __typename } } predictions { ...predictionFragment } disqusThreadId bettingOffersDetails { ...offersFragment } bettingFixtureWidgetsList { headline type markets { headline selections { headline odds type urlLink { url __typename } } } } pageInfo { ...commercialFragment } } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment sportsDataPlayerFragment on Player { id name image(size: LARGE) { url } }  fragment matchEventsUnionFragment on MatchEventsUnion { __typename ... on MatchGoalEvent { type side period { ...periodFragment } scorer { ...sportsDataPlayerFragment } assist { ...sportsDataPlayerFragment } score { teamA teamB } } ... on MatchSubstitutionEvent { type side period { ...periodFragment } in { ...sportsDataPlayerFragment } out { ...sportsDataPlayerFragment } } ... on MatchPeriodEvent { type } ... on MatchCardEvent { type side period { ...periodFragment } player { ...sportsDataPlayerFragment } } ... on MatchMissedPenaltyGoalEvent { type side period { ...periodFragment } player { ...sportsDataPlayerFragment } } ... on MatchVarEvent { type side period { ...periodFragment } player { ...sportsDataPlayerFragment } decision outcome } }  fragment matchTeamScorerFragment on MatchTeamScorer { player { ...sportsDataPlayerFragment } events { ... on MatchGoalEvent { type period { ...periodFragment } } } }  fragment partialMatchFragment on Match { id startDate endDate period { ...periodFragment } status teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } venue { name } round { id name } competition { id name image { url } area { id name } } keyEvents { __typename ...matchEventsUnionFragment } referee { name type } scorers { teamA { ...matchTeamScorerFragment } teamB { ...matchTeamScorerFragment } } coverageTiers }  fragment matchTeamLineupFragment on MatchTeamLineup { formation kit { colorMain } lineup { pitchPosition { x y } person { ...sportsDataPlayerFragment } shirtNumber score events { __typename ...matchEventsUnionFragment } } substitutes { person { ...sportsDataPlayerFragment } shirtNumber score events { __typename ...matchEventsUnionFragment } } manager { id name image(size: LARGE) { url } } injuries { person { ...sportsDataPlayerFragment } shirtNumber description endDate } suspensions { person { ...sportsDataPlayerFragment } type shirtNumber description matchesNumber } }  fragment widgetMatchRowFragment on MatchRow { id startDate teamA { ...teamFragment } teamB { ...teamFragment } score { teamA teamB } }  fragment matchFormStatsFragment on MatchFormSingleStats { gamesBothTeamsScored gamesOverTwoAndHalfGoals gamesTotal goalsConceded goalsScored }  fragment matchFormResultFragment on MatchFormResultSingle { matches { wdl match { ...widgetMatchRowFragment } } stats { ...matchFormStatsFragment } }  fragment formFragment on MatchForm { teamAAllTotal: teamA(scope: ALL, type: TOTAL) { ...matchFormResultFragment } teamBAllTotal: teamB(scope: ALL, type: TOTAL) { ...matchFormResultFragment } teamACompetitionTotal: teamA(scope: COMPETITION, type: TOTAL) { ...matchFormResultFragment } teamBCompetitionTotal: teamB(scope: COMPETITION, type: TOTAL) { ...matchFormResultFragment } teamAAllHomeVsAway: teamA(scope: ALL, type: HOME_V_AWAY) { ...matchFormResultFragment } teamBAllHomeVsAway: teamB(scope: ALL, type: HOME_V_AWAY) { ...matchFormResultFragment } teamACompetitionHomeVsAway: teamA(scope: COMPETITION, type: HOME_V_AWAY) { ...matchFormResultFragment } teamBCompetitionHomeVsAway: teamB(scope: COMPETITION, type: HOME_V_AWAY) { ...matchFormResultFragment } }  fragment markerFragment on CompetitionTableRowMarker { name type }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment rankingFragment on CompetitionTable { name rankings { position team { ...teamFragment } played win draw lose goalsDifference points markers { ...markerFragment } form { wdl match { ...matchFragment } } } }  fragment matchPageStandingsFragment on MatchPageStandings { table { lastUpdatedAt live ...rankingFragment } markers { ...markerFragment } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment predictionFragment on MatchPrediction { options { name result voteBaseUrl } type }  fragment offersFragment on BettingOffersDetails { offers { bookmaker { logo { url } name } cta { text urlLink { url __typename } } term title } }  fragment commercialFragment on PageInfo { commercial { enableBetterCollectiveWidgetApp } }"

    /**
     * Passes this instance to GetMatchPageQueryWriter, so that writer reads country, edition, id
     * and optionFlags from here; adding a variable means changing the constructor, the query text
     * and the writer together.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetMatchPageQueryWriter.write(writer, customScalarAdapters, this)
    }

    /**
     * Builds only a root field named data of type QUERY, with no arguments or selections added on
     * the builder.
     */
    override fun getConfig() =
        // GetMatchPageQuerySelections (the selection tree) is nowhere yet; MatchPageAdapters reads
        // the response by name.
        CompiledField.Builder("data", QUERY).build()

    /**
     * Matches the operation name in the query text, query GetMatchPage; renaming one without the
     * other leaves them out of step.
     */
    override fun getSlug() = "GetMatchPage"

    /**
     * Root of the parsed result; matchPage is declared non-null, while most sections inside it are
     * nullable.
     */
    data class Data(
        val matchPage: MatchPage,
    ) : TypedSpec.Config2

    /**
     * Every section here except predictions and pageInfo is nullable, so a page can arrive with no
     * match, no standings or no head-to-head block, whereas predictions is a list that is never
     * null but may be empty.
     */
    data class MatchPage(
        val match: Match?,
        val standings: Standings?,
        val summaryStandings: SummaryStandings?,
        val h2h: H2h?,
        val news: News?,
        val predictions: List<Prediction>,
        val disqusThreadId: String?,
        val bettingOffersDetails: BettingOffersDetails?,
        val bettingFixtureWidgetsList: List<BettingFixtureWidgetsList>?,
        val pageInfo: PageInfo,
    )

    /**
     * Holds the match-level selections; the fields of partialMatchFragment, such as teams, scores,
     * venue and key events, sit inside partialMatchFragment rather than directly on Match.
     */
    data class Match(
        val events: List<Event>,
        val lineups: Lineups?,
        val form: Form?,
        val stats: Stats?,
        val commentary: List<Commentary>,
        val partialMatchFragment: PartialMatchFragment,
    )

    /**
     * One entry of events: __typename names which of the six union member types (goal,
     * substitution, period, card, missed penalty or VAR) the entry is, and
     * matchEventsUnionFragment holds the fields for that type.
     */
    data class Event(
        val __typename: String,
        val matchEventsUnionFragment: MatchEventsUnionFragment,
    )

    /**
     * The query asks with onlyConfirmed: false, so unconfirmed lineups can arrive, and confirmed
     * is the flag that tells them apart.
     */
    data class Lineups(
        val confirmed: Boolean,
        val teamA: TeamA,
        val teamB: TeamB,
    )

    /**
     * TeamA and TeamB have the same shape but stay separate classes, one for each position in the
     * query.
     */
    data class TeamA(
        val matchTeamLineupFragment: MatchTeamLineupFragment,
    )

    data class TeamB(
        val matchTeamLineupFragment: MatchTeamLineupFragment,
    )

    data class Form(
        val formFragment: FormFragment,
    )

    /**
     * Each list holds the rows of one stat group for the OVERALL period fixed in the query text.
     */
    data class Stats(
        val summary: List<Summary>,
        val attacking: List<Attacking>,
        val passing: List<Passing>,
        val duels: List<Duel>,
        val defence: List<Defence>,
        val discipline: List<Discipline>,
    )

    /**
     * The six row classes from here to Discipline share one shape, a MatchType plus a Double for
     * each side, yet each is its own class for its stats group.
     */
    data class Summary(
        val type: MatchType,
        val teamA: Double,
        val teamB: Double,
    )

    data class Attacking(
        val type: MatchType,
        val teamA: Double,
        val teamB: Double,
    )

    data class Passing(
        val type: MatchType,
        val teamA: Double,
        val teamB: Double,
    )

    data class Duel(
        val type: MatchType,
        val teamA: Double,
        val teamB: Double,
    )

    data class Defence(
        val type: MatchType,
        val teamA: Double,
        val teamB: Double,
    )

    data class Discipline(
        val type: MatchType,
        val teamA: Double,
        val teamB: Double,
    )

    /**
     * event, period and text are each nullable, so a commentary line can carry text without an
     * event, or an event without text.
     */
    data class Commentary(
        val event: Event1?,
        val period: Period?,
        val text: String?,
    )

    /**
     * Same shape as Event, but kept separate because it sits under commentary rather than under
     * match.events.
     */
    data class Event1(
        val __typename: String,
        val matchEventsUnionFragment: MatchEventsUnionFragment,
    )

    data class Period(
        val periodFragment: PeriodFragment,
    )

    /**
     * Standings and SummaryStandings both wrap matchPageStandingsFragment; they come from
     * standings(tableType: DEFAULT) and from summaryStandings respectively.
     */
    data class Standings(
        val matchPageStandingsFragment: MatchPageStandingsFragment,
    )

    data class SummaryStandings(
        val matchPageStandingsFragment: MatchPageStandingsFragment,
    )

    /**
     * stats holds the head-to-head totals as Ints, unlike the Doubles in the match Stats, and
     * matches holds rows read through widgetMatchRowFragment.
     */
    data class H2h(
        val stats: Stats1,
        val matches: List<Match1>,
    )

    /**
     * Named Stats1 because Stats is already taken by the match statistics class.
     */
    data class Stats1(
        val teamAWins: Int,
        val teamAGoals: Int,
        val teamBWins: Int,
        val teamBGoals: Int,
        val draws: Int,
        val gamesBothTeamsScored: Int,
        val gamesOverTwoAndHalf: Int,
    )

    data class Match1(
        val widgetMatchRowFragment: WidgetMatchRowFragment,
    )

    data class News(
        val cards: List<Card>,
    )

    /**
     * disqusThreadId and __typename are selected both beside ...cardFragment and inside it, so
     * they appear here as well as within cardFragment.
     */
    data class Card(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment,
    )

    data class Prediction(
        val predictionFragment: PredictionFragment,
    )

    data class BettingOffersDetails(
        val offersFragment: OffersFragment,
    )

    /**
     * Widget entries are selected directly in the query rather than through a fragment, so each
     * field here matches the bettingFixtureWidgetsList selection one for one.
     */
    data class BettingFixtureWidgetsList(
        val headline: String,
        val type: WidgetType,
        val markets: List<Market>,
    )

    data class Market(
        val headline: String,
        val selections: List<Selection>,
    )

    /**
     * odds is kept as a String as received, so any arithmetic on it needs parsing first.
     */
    data class Selection(
        val headline: String,
        val odds: String,
        val type: SelectionType,
        val urlLink: UrlLink,
    )

    /**
     * __typename is selected beside url inside urlLink, so both are present on each link.
     */
    data class UrlLink(
        val url: String,
        val __typename: String,
    )

    /**
     * pageInfo is non-null, and its only content is commercialFragment.
     */
    data class PageInfo(
        val commercialFragment: CommercialFragment,
    )
}
