/*
 * Describes one GraphQL operation that fetches a competition page and its provider mappings for a
 * given country, edition and id, along with the typed tree its response decodes into. The query
 * text and operation name are fixed strings. write sends the four variables through
 * PageQueryAdapter, getSchema supplies CompetitionPageSchema to read the response into Data, and
 * getConfig gives the root field. The nested data classes mirror the selection set, so renaming a
 * field or alias in the query text means changing the matching property here. Classes that differ
 * only by a numeric suffix hold a same-named selection under different parents.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * country and edition are typed Any and match the CountryScalar! and EditionScalar! variables, so
 * the compiler does not check their values. id feeds both competitionPage and the single-element
 * ids list of providerMappingPage.
 */
data class GetCompetitionPageQuery (
	val country: Any,
	val edition: Any,
	val id: String,
	val optionFlags: Optional<OptionFlags>
): TypedSpec<GetCompetitionPageQuery.Data> {
	/**
	 * Response decoding is delegated to CompetitionPageSchema, passed to
	 * ResponseAdapters.nullableOf with false. The result type is Data, whose two top-level fields
	 * are non-null.
	 */
	override fun getSchema(): Adapter<Data> =
		ResponseAdapters.nullableOf(CompetitionPageSchema, false)

	/**
	 * Returns a fixed literal that is not computed from getSubtitle, so editing the query text
	 * leaves this value as it is.
	 */
	override fun getTitle(): String = "a293c95c20284cf3bdda2da340de02005bffc4a6d601a0545e6f5fb224172c11"

	/**
	 * $optionFlags is declared with the default { bettingContentAllowed: true }, which under
	 * GraphQL rules applies when the variable is not sent. The aliases total, home and away select
	 * standings with the TOTAL, HOME and AWAY types into one fragment, and matchFragment aliases
	 * score the same way for its six score kinds. GraphQL rejects a document that spreads a
	 * fragment with no definition in the same text, so each fragment used is defined after the
	 * operation.
	 */
	override fun getSubtitle(): String = "query GetCompetitionPage(\$country: CountryScalar!, \$edition: EditionScalar!, \$id: String!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { competitionPage(country: \$country, edition: \$edition, id: \$id, optionFlags: \$optionFlags) { competition { id image(size: LARGE) { url } name area { id } } pageInfo(tab: SUMMARY) { layout { theme { ...themeFragment } } } total: standings(type: TOTAL) { ...competitionPageStandingsFragment } home: standings(type: HOME) { ...competitionPageStandingsFragment } away: standings(type: AWAY) { ...competitionPageStandingsFragment } summaryStandings { ...competitionPageStandingsFragment } latestNews { cards { ...cardFragment disqusThreadId __typename } } latestVideos { cards { ...cardFragment disqusThreadId __typename } } fixturesPredictions { match { id teamA { ...teamFragment } teamB { ...teamFragment } } predictions { ...predictionFragment } } gamesets(metadataOnly: true) { ...competitionGameSetFragment } summaryMatches { ...matchFragment } teamsStats { goals { ...teamsStatsGroupFragment } goalsConceded { ...teamsStatsGroupFragment } yellowCards { ...teamsStatsGroupFragment } redCards { ...teamsStatsGroupFragment } } playersStats { goals { ...playerStatsGroupFragment } assists { ...playerStatsGroupFragment } yellowCards { ...playerStatsGroupFragment } redCards { ...playerStatsGroupFragment } } teams { ...teamFragment } topPlayers { assists { ...competitionPlayersRatingGroupFragment } foulsCommitted { ...competitionPlayersRatingGroupFragment } foulsWon { ...competitionPlayersRatingGroupFragment } goals { ...competitionPlayersRatingGroupFragment } offsides { ...competitionPlayersRatingGroupFragment } redCards { ...competitionPlayersRatingGroupFragment } shotsOnTarget { ...competitionPlayersRatingGroupFragment } tackles { ...competitionPlayersRatingGroupFragment } yellowCards { ...competitionPlayersRatingGroupFragment } } } providerMappingPage(ids: [\$id]) { ...mappingFragment } }  fragment themeFragment on PageLayoutTheme { primary secondary }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment markerFragment on CompetitionTableRowMarker { name type }  fragment periodFragment on MatchPhase { type minute extra }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment rankingFragment on CompetitionTable { name rankings { position team { ...teamFragment } played win draw lose goalsDifference points markers { ...markerFragment } form { wdl match { ...matchFragment } } } }  fragment competitionPageStandingsFragment on CompetitionPageStandings { tables { lastUpdatedAt live ...rankingFragment } markers { ...markerFragment } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment predictionFragment on MatchPrediction { options { name result voteBaseUrl } type }  fragment competitionGameSetFragment on CompetitionGameset { name active gameSetTypeId rounds { id } matches { ...matchFragment } }  fragment teamsStatsGroupFragment on CompetitionTeamStatsGroup { team { ...teamFragment } value }  fragment sportsDataPlayerFragment on Player { id name image(size: LARGE) { url } }  fragment playerStatsGroupFragment on CompetitionPlayerStatsGroup { team { ...teamFragment } player { ...sportsDataPlayerFragment } value }  fragment competitionPlayersRatingGroupFragment on CompetitionPlayersRatingGroup { player { name id } team { image(size: MEDIUM) { url } } value }  fragment mappingFragment on ProviderMappingPage { providerMappings { id entityType providers { id type } } }"

	/**
	 * Variables are passed in the order country, edition, id, optionFlags. How an absent
	 * optionFlags is encoded is decided by writePageVariables.
	 */
	override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		PageQueryAdapter.writePageVariables(writer, customScalarAdapters, country, edition, id, optionFlags)
	}

	override fun getConfig(): CompiledField {
			val rootType = QUERY
			// The single root field is named "data" and has no conditions or arguments. Its
			// selections (CompetitionPageSelections.root) are nowhere yet; CompetitionPageSchema
			// reads the response by name.
			return CompiledField.Builder("data", rootType).build()
		}

	/**
	 * Matches the operation name GetCompetitionPage declared in getSubtitle.
	 */
	override fun getSlug(): String = "GetCompetitionPage"

	/**
	 * Only the area id is selected, and Competition.area is nullable, so a competition may come
	 * without one.
	 */
	data class Area (
		val id: String
	)

	/**
	 * Assist wraps playersStats.assists entries, while Assist1 wraps topPlayers.assists, which use
	 * a different fragment.
	 */
	data class Assist (
		val playerStatsGroupFragment: PlayerStatsGroupFragment
	)

	data class Assist1 (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	data class Away (
		val competitionPageStandingsFragment: CompetitionPageStandingsFragment
	)

	/**
	 * Card and Card1 have the same shape and serve latestNews and latestVideos. disqusThreadId and
	 * __typename are selected both beside and inside cardFragment, and here they are non-null.
	 */
	data class Card (
		val disqusThreadId: String,
		val __typename: String,
		val cardFragment: CardFragment
	)

	data class Card1 (
		val disqusThreadId: String,
		val __typename: String,
		val cardFragment: CardFragment
	)

	/**
	 * image comes from image(size: LARGE) and is non-null, while the whole competition and its
	 * area may be null.
	 */
	data class Competition (
		val id: String,
		val image: Image,
		val name: String,
		val area: Area?
	)

	/**
	 * Only pageInfo and the four list fields are non-null. Those lists may contain null entries,
	 * so each element must be checked before use.
	 */
	data class CompetitionPage (
		val competition: Competition?,
		val pageInfo: PageInfo,
		val total: Total?,
		val home: Home?,
		val away: Away?,
		val summaryStandings: SummaryStandings?,
		val latestNews: LatestNews?,
		val latestVideos: LatestVideos?,
		val fixturesPredictions: List<FixturesPrediction?>,
		val gamesets: List<Gameset?>,
		val summaryMatches: List<SummaryMatch?>,
		val teamsStats: TeamsStats?,
		val playersStats: PlayersStats?,
		val teams: List<Team?>,
		val topPlayers: TopPlayers?
	)

	/**
	 * providerMappingPage is requested with ids: [$id], so it covers mappings for the same id that
	 * competitionPage uses.
	 */
	data class Data (
		val competitionPage: CompetitionPage,
		val providerMappingPage: ProviderMappingPage
	) : TypedSpec.Config2

	/**
	 * Pairs a match reduced to its id and two teams with its predictions. match is non-null, while
	 * teamA and teamB may be null.
	 */
	data class FixturesPrediction (
		val match: Match,
		val predictions: List<Prediction?>
	)

	data class FoulsCommitted (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	data class FoulsWon (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	/**
	 * Entries come from gamesets(metadataOnly: true).
	 */
	data class Gameset (
		val competitionGameSetFragment: CompetitionGameSetFragment
	)

	/**
	 * Home, Away, Total and SummaryStandings wrap the same standings fragment. Only the query
	 * argument or field they come from tells them apart.
	 */
	data class Home (
		val competitionPageStandingsFragment: CompetitionPageStandingsFragment
	)

	data class Image (
		val url: String
	)

	data class LatestNews (
		val cards: List<Card?>
	)

	data class LatestVideos (
		val cards: List<Card1?>
	)

	/**
	 * Reached through pageInfo(tab: SUMMARY). layout and theme are both nullable, so reading a
	 * theme must handle null at each level.
	 */
	data class Layout (
		val theme: Theme?
	)

	data class Match (
		val id: String,
		val teamA: TeamA?,
		val teamB: TeamB?
	)

	data class Offside (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	data class PageInfo (
		val layout: Layout?
	)

	/**
	 * Each list holds playerStatsGroupFragment entries with a team, a player and a value. Goal1,
	 * YellowCard1 and RedCard1 are the player-side counterparts of the team-side Goal, YellowCard
	 * and RedCard.
	 */
	data class PlayersStats (
		val goals: List<Goal1?>,
		val assists: List<Assist?>,
		val yellowCards: List<YellowCard1?>,
		val redCards: List<RedCard1?>
	)

	data class Prediction (
		val predictionFragment: PredictionFragment
	)

	data class ProviderMappingPage (
		val mappingFragment: MappingFragment
	)

	data class RedCard (
		val teamsStatsGroupFragment: TeamsStatsGroupFragment
	)

	data class RedCard1 (
		val playerStatsGroupFragment: PlayerStatsGroupFragment
	)

	/**
	 * RedCard, RedCard1 and RedCard2 belong to teamsStats, playersStats and topPlayers, in that
	 * order.
	 */
	data class RedCard2 (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	data class ShotsOnTarget (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	/**
	 * Each summary match carries the full matchFragment, including the six aliased scores.
	 */
	data class SummaryMatch (
		val matchFragment: MatchFragment
	)

	data class SummaryStandings (
		val competitionPageStandingsFragment: CompetitionPageStandingsFragment
	)

	data class Tackle (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	/**
	 * Team, TeamA and TeamB differ only in where they sit: the competition teams list and the two
	 * sides of a predicted match.
	 */
	data class Team (
		val teamFragment: TeamFragment
	)

	data class TeamA (
		val teamFragment: TeamFragment
	)

	data class TeamB (
		val teamFragment: TeamFragment
	)

	data class TeamsStats (
		val goals: List<Goal?>,
		val goalsConceded: List<GoalsConceded?>,
		val yellowCards: List<YellowCard?>,
		val redCards: List<RedCard?>
	)

	/**
	 * Holds the themeFragment selection (primary and secondary) as EtfRecord.
	 */
	data class Theme (
		val themeFragment: EtfRecord
	)

	data class Goal2 (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)

	/**
	 * Nine lists, one per rating field in the query. Each entry holds a player name and id, a
	 * medium-size team image url and a value.
	 */
	data class TopPlayers (
		val assists: List<Assist1?>,
		val foulsCommitted: List<FoulsCommitted?>,
		val foulsWon: List<FoulsWon?>,
		val goals: List<Goal2?>,
		val offsides: List<Offside?>,
		val redCards: List<RedCard2?>,
		val shotsOnTarget: List<ShotsOnTarget?>,
		val tackles: List<Tackle?>,
		val yellowCards: List<YellowCard2?>
	)

	data class Total (
		val competitionPageStandingsFragment: CompetitionPageStandingsFragment
	)

	/**
	 * Goal and GoalsConceded are team-side entries under teamsStats, while Goal1 and Goal2 sit
	 * under playersStats and topPlayers.
	 */
	data class Goal (
		val teamsStatsGroupFragment: TeamsStatsGroupFragment
	)

	data class GoalsConceded (
		val teamsStatsGroupFragment: TeamsStatsGroupFragment
	)

	data class Goal1 (
		val playerStatsGroupFragment: PlayerStatsGroupFragment
	)

	data class YellowCard1 (
		val playerStatsGroupFragment: PlayerStatsGroupFragment
	)

	data class YellowCard (
		val teamsStatsGroupFragment: TeamsStatsGroupFragment
	)

	/**
	 * Wraps entries of topPlayers.yellowCards, unlike YellowCard (teamsStats) and YellowCard1
	 * (playersStats).
	 */
	data class YellowCard2 (
		val competitionPlayersRatingGroupFragment: CompetitionPlayersRatingGroupFragment
	)
}
