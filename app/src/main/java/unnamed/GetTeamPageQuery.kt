/*
 * Describes one GraphQL team-page query and the typed shape of its response. The four constructor
 * properties are the query variables, and write hands them on to a shared page-variable writer.
 * getSubtitle returns the query document, and getSlug returns the operation name used in that
 * document. getSchema supplies the adapter that turns the response into Data. The nested data
 * classes follow the document's selections from Data down: one class per selection path, and one
 * wrapper per named fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * country and edition are typed Any because the document declares them as the custom scalars
 * CountryScalar and EditionScalar. The document gives optionFlags the default {
 * bettingContentAllowed: true }, which applies whenever the variable is left out of a request.
 */
data class GetTeamPageQuery(
    val country: Any,
    val edition: Any,
    val id: String,
    val optionFlags: Optional<OptionFlags>
) : TypedSpec<GetTeamPageQuery.Data> {
    // Operation hash
    override fun getTitle(): String = """cc0043540848e03c2cfe35e8a5cf1f1f9b57129ee0a2ecbbd5cf335cca024273"""

    // GraphQL document
    override fun getSubtitle(): String = """query GetTeamPage(${"$"}country: CountryScalar!, ${"$"}edition: EditionScalar!, ${"$"}id: String!, ${"$"}optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { teamPage(country: ${"$"}country, edition: ${"$"}edition, id: ${"$"}id, optionFlags: ${"$"}optionFlags) { team { id image(size: LARGE) { url } name(type: LONG) } pageInfo(tab: SUMMARY) { layout { theme { ...themeFragment } } } latestNews { cards { ...cardFragment disqusThreadId __typename } } videosArchive(pageNumber: 1) { news { cards { ...cardFragment disqusThreadId __typename } } } bigMatch { ...bigMatchFragment } latestVideos { cards { ...cardFragment disqusThreadId __typename } } latestShoppingNews { cards { ...cardFragment disqusThreadId __typename } } total: standings(type: TOTAL) { ...teamPageStandingsFragment } home: standings(type: HOME) { ...teamPageStandingsFragment } away: standings(type: AWAY) { ...teamPageStandingsFragment } summaryStandings { ...teamPageStandingsFragment } competition { detail { name } teams { ...teamFragment } } matches { ...matchFragment } summaryMatches { ...matchFragment } squad { coach { id image(size: LARGE) { url } name onLoan { fromTeam { name } toTeam { name } } } players { player { id name image(size: LARGE) { url } position shirtNumber team { image(size: MEDIUM) { url } } } stats { appearances assists goals redCards yellowCards } onLoan { fromTeam { name } toTeam { name } } } } topPlayers { assists { ...teamPlayersRatingGroupFragment } foulsCommitted { ...teamPlayersRatingGroupFragment } foulsWon { ...teamPlayersRatingGroupFragment } goals { ...teamPlayersRatingGroupFragment } offsides { ...teamPlayersRatingGroupFragment } redCards { ...teamPlayersRatingGroupFragment } shotsOnTarget { ...teamPlayersRatingGroupFragment } tackles { ...teamPlayersRatingGroupFragment } yellowCards { ...teamPlayersRatingGroupFragment } } } providerMappingPage(ids: [${"$"}id]) { ...mappingFragment } }  fragment themeFragment on PageLayoutTheme { primary secondary }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment bigMatchFragment on BigMatch { image { url } match { ...matchFragment competition { id } round { name } } sponsorship { sponsorText textPosition logo { dark { url } light { url } } urlLink { url __typename } } }  fragment sportsDataCompetitionFragment on Competition { id name area { id } name largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment markerFragment on CompetitionTableRowMarker { name type }  fragment rankingFragment on CompetitionTable { name rankings { position team { ...teamFragment } played win draw lose goalsDifference points markers { ...markerFragment } form { wdl match { ...matchFragment } } } }  fragment teamPageStandingsFragment on TeamPageCompetitionStandings { competition { ...sportsDataCompetitionFragment } table { lastUpdatedAt live ...rankingFragment } markers { ...markerFragment } }  fragment teamPlayersRatingGroupFragment on TeamPlayersRatingGroup { player { name id } value }  fragment mappingFragment on ProviderMappingPage { providerMappings { id entityType providers { id type } } }"""

    /**
     * This must equal the name after "query" in the document string. Keep the two the same when
     * renaming either one.
     */
    override fun getSlug(): String = "GetTeamPage"

    /**
     * The variables go in the order country, edition, id, optionFlags, together with the custom
     * scalar adapters.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // country and edition are both Any, so the compiler cannot catch these two if they are
        // swapped here. Keep them in the same order as the writer's parameters.
        PageQueryAdapter.writePageVariables(writer, customScalarAdapters, country, edition, id, optionFlags)
    }

    /**
     * Data is read by TeamPageSchema, wrapped by ResponseAdapters.nullableOf with false as its
     * second argument. A new wrapper is built on every call.
     */
    override fun getSchema(): Adapter<Data> =
        ResponseAdapters.nullableOf(TeamPageSchema, false)

    /**
     * The builder is given only the name "data" and the QUERY type. No selections or arguments are
     * set on it here.
     */
    override fun getConfig(): CompiledField {
        // The root is a field named "data" on the query type. Its child selections
        // (TeamPageQuery.rootSelections) are held; TeamPageSchema reads the response by name.
        return CompiledField.Builder("data", QUERY).build()
    }

    /**
     * These are the document's two top-level fields. providerMappingPage is queried with ids:
     * [$id], so the page's own id is sent as a one-element list.
     */
    data class Data(
        val teamPage: TeamPage,
        val providerMappingPage: ProviderMappingPage
    ) : TypedSpec.Config2

    /**
     * themeFragment selects primary and secondary and is held as an EtfRecord.
     */
    data class Theme(
        val themeFragment: EtfRecord
    )

    /**
     * This is the team image, requested at size LARGE.
     */
    data class Image(
        val url: String
    )

    /**
     * name is requested as name(type: LONG) and may be null, while id and image are always
     * present.
     */
    data class Team(
        val id: String,
        val image: Image,
        val name: String?
    )

    data class Layout(
        val theme: Theme?
    )

    data class PageInfo(
        val layout: Layout?
    )

    /**
     * This is the coach image, requested at size LARGE. It has the same shape as Image but is a
     * separate type because it sits on another selection path.
     */
    data class Image1(
        val url: String
    )

    /**
     * Card, Card1, Card2 and Card3 have the same shape and serve latestNews, videosArchive.news,
     * latestVideos and latestShoppingNews. disqusThreadId and __typename are selected beside
     * cardFragment as well as inside it, so they also appear at this level.
     */
    data class Card(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )

    data class LatestNews(
        val cards: List<Card>
    )

    data class Card1(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )

    data class News(
        val cards: List<Card1>
    )

    /**
     * Only pageNumber: 1 is requested. Later archive pages need a different document.
     */
    data class VideosArchive(
        val news: News
    )

    data class Card2(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )

    data class LatestVideos(
        val cards: List<Card2>
    )

    data class Card3(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )

    data class LatestShoppingNews(
        val cards: List<Card3>
    )

    /**
     * bigMatchFragment brings in matchFragment plus the competition id, the round name and the
     * sponsorship data.
     */
    data class BigMatch(
        val bigMatchFragment: BigMatchFragment
    )

    /**
     * Total, Home and Away hold the standings aliased total, home and away, queried with type
     * TOTAL, HOME and AWAY. Each alias is a nullable list of these wrappers around the same
     * fragment type.
     */
    data class Total(
        val teamPageStandingsFragment: TeamStandingsData
    )

    data class Home(
        val teamPageStandingsFragment: TeamStandingsData
    )

    data class Away(
        val teamPageStandingsFragment: TeamStandingsData
    )

    /**
     * Unlike the three aliased standings, summaryStandings is a single object rather than a list.
     */
    data class SummaryStandings(
        val teamPageStandingsFragment: TeamStandingsData
    )

    data class Detail(
        val name: String
    )

    /**
     * Each team of the competition is held through teamFragment, which carries display, code and
     * long names and large and medium images.
     */
    data class Team1(
        val teamFragment: TeamFragment
    )

    data class Competition(
        val detail: Detail,
        val teams: List<Team1>
    )

    /**
     * Match and SummaryMatch both wrap matchFragment. TeamPage holds them in non-null lists, so a
     * page with no matches gives empty lists rather than null.
     */
    data class Match(
        val matchFragment: MatchFragment
    )

    data class SummaryMatch(
        val matchFragment: MatchFragment
    )

    data class FromTeam(
        val name: String?
    )

    data class ToTeam(
        val name: String?
    )

    /**
     * Either side of a loan may be null, and the two sides are independent of each other.
     */
    data class OnLoan(
        val fromTeam: FromTeam?,
        val toTeam: ToTeam?
    )

    /**
     * id and image are always present, while name and onLoan may be null.
     */
    data class Coach(
        val id: String,
        val image: Image1,
        val name: String?,
        val onLoan: OnLoan?
    )

    /**
     * This is the player image at size LARGE. Image3 holds the image of the player's team at size
     * MEDIUM.
     */
    data class Image2(
        val url: String
    )

    data class Image3(
        val url: String
    )

    data class Team2(
        val image: Image3
    )

    /**
     * id, name and image are always present, while position, shirtNumber and team may each be
     * null.
     */
    data class Player1(
        val id: String,
        val name: String,
        val image: Image2,
        val position: PlayerPosition?,
        val shirtNumber: Int?,
        val team: Team2?
    )

    /**
     * Each count is a non-null Int. Player.stats itself is nullable, so a missing block removes
     * all five counts together.
     */
    data class Stats(
        val appearances: Int,
        val assists: Int,
        val goals: Int,
        val redCards: Int,
        val yellowCards: Int
    )

    data class FromTeam1(
        val name: String?
    )

    data class ToTeam1(
        val name: String?
    )

    data class OnLoan1(
        val fromTeam: FromTeam1?,
        val toTeam: ToTeam1?
    )

    /**
     * Player and Coach use separate loan types (OnLoan1 and OnLoan) even though the two have the
     * same shape.
     */
    data class Player(
        val player: Player1,
        val stats: Stats?,
        val onLoan: OnLoan1?
    )

    data class Squad(
        val coach: Coach?,
        val players: List<Player>
    )

    /**
     * Each of the nine top-player categories wraps teamPlayersRatingGroupFragment, which selects
     * the player's name and id and a value.
     */
    data class Assist(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class FoulsCommitted(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class FoulsWon(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class Goal(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class Offside(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class RedCard(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class ShotsOnTarget(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class Tackle(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    data class YellowCard(
        val teamPlayersRatingGroupFragment: TeamPlayersRatingGroupFragment
    )

    /**
     * There is one list per category, in the order the document selects them. Each list is
     * non-null whenever topPlayers itself is present.
     */
    data class TopPlayers(
        val assists: List<Assist>,
        val foulsCommitted: List<FoulsCommitted>,
        val foulsWon: List<FoulsWon>,
        val goals: List<Goal>,
        val offsides: List<Offside>,
        val redCards: List<RedCard>,
        val shotsOnTarget: List<ShotsOnTarget>,
        val tackles: List<Tackle>,
        val yellowCards: List<YellowCard>
    )

    /**
     * Only pageInfo, matches and summaryMatches are non-null; every other section may be absent.
     * pageInfo is requested with tab: SUMMARY.
     */
    data class TeamPage(
        val team: Team?,
        val pageInfo: PageInfo,
        val latestNews: LatestNews?,
        val videosArchive: VideosArchive?,
        val bigMatch: BigMatch?,
        val latestVideos: LatestVideos?,
        val latestShoppingNews: LatestShoppingNews?,
        val total: List<Total>?,
        val home: List<Home>?,
        val away: List<Away>?,
        val summaryStandings: SummaryStandings?,
        val competition: Competition?,
        val matches: List<Match>,
        val summaryMatches: List<SummaryMatch>,
        val squad: Squad?,
        val topPlayers: TopPlayers?
    )

    /**
     * mappingFragment lists the provider mappings, each with its id, entity type and providers.
     */
    data class ProviderMappingPage(
        val mappingFragment: MappingFragment
    )
}
