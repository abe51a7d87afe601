/*
 * Describes one GraphQL query operation that fetches a live-scores page for a country, edition and
 * date, with an optional timezone offset and option flags. The class carries the operation name,
 * the query text, the variable writer, the response adapter and the root field that the query
 * machinery asks for. The nested data classes model the response tree: a page holds live-score
 * groups per competition, each with its matches, plus betting-offer details and page info.
 * Fragment-shaped parts are held as separate fragment objects rather than flattened fields.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A GraphQL query for one day's live scores. The fields of the data classes below mirror the
 * selections in the query text.
 */
data class GetMatchListQuery(
    val country: String,
    val edition: String,
    val date: String,
    val tzOffset: Optional<Any?>,
    val optionFlags: Optional<OptionFlags>
) : TypedSpec<GetMatchListQuery.Data> {

    override fun getTitle(): String = "488a49fc702f5b66d3ad760ad6370b7606af5132a0c8589542b5b5657f5946bd"
    /**
     * The slug matches the operation name "GetMatchList" in the query text.
     */
    override fun getSlug(): String = "GetMatchList"

    /**
     * $optionFlags defaults to { bettingContentAllowed: true } when not sent, and $tzOffset may be
     * null.
     */
    override fun getSubtitle(): String = "query GetMatchList(\$country: CountryScalar!, \$edition: EditionScalar!, \$date: DateScalar!, \$tzOffset: TimezoneOffsetScalar, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { liveScoresPage(country: \$country, edition: \$edition, date: \$date, tzOffset: \$tzOffset, optionFlags: \$optionFlags) { liveScores { competition { id name image { url } area { name } } matches { round { id name display } ...matchFragment } } bettingOffersDetails { ...offersFragment } pageInfo { ...commercialFragment } } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment offersFragment on BettingOffersDetails { offers { bookmaker { logo { url } name } cta { text urlLink { url __typename } } term title } }  fragment commercialFragment on PageInfo { commercial { enableBetterCollectiveWidgetApp } }"

    override fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters) {
        // All five constructor values are written through writeMatchListVariables.
        writeMatchListVariables(writer, scalarAdapters, this)
    }

    /**
     * Parsing of the whole response into Data starts at DataAdapter.DEFAULT, wrapped as an object
     * adapter.
     */
    override fun getSchema(): Adapter<Data> = DataAdapter.DEFAULT.toObjectAdapter(false)

    /**
     * Root field "data" of type Query. Its selections (MatchListSelections.root) are nowhere yet;
     * DataAdapter reads the response by name.
     */
    override fun getConfig(): CompiledField = CompiledField.Builder("data", QUERY).build()

    /**
     * Root of the parsed response, holding the single liveScoresPage selection from the query
     * text.
     */
    data class Data(
        val liveScoresPage: LiveScoresPage
    ) : TypedSpec.Config2

    /**
     * bettingOffersDetails is nullable because the query may return no betting offers, while
     * pageInfo is always present.
     */
    data class LiveScoresPage(
        val liveScores: List<LiveScore>,
        val bettingOffersDetails: BettingOffersDetails?,
        val pageInfo: PageInfo
    )

    /**
     * One group per competition, pairing "competition { ... }" with its "matches" list.
     */
    data class LiveScore(
        val competition: Competition,
        val matches: List<Match>
    )

    /**
     * Mirrors "competition { id name image { url } area { name } }"; both area and its name are
     * nullable, so a competition may come without an area name.
     */
    data class Competition(
        val id: String,
        val name: String,
        val image: Image,
        val area: Area?
    )

    data class Area(
        val name: String?
    )

    /**
     * Combines the directly selected round with the fields from the "...matchFragment" spread,
     * which live in their own MatchFragment object.
     */
    data class Match(
        val round: Round,
        val matchFragment: MatchFragment
    )

    /**
     * Mirrors "round { id name display }"; only id is nullable here.
     */
    data class Round(
        val id: String?,
        val name: String,
        val display: Boolean
    )

    /**
     * Holds only the fields of the "...offersFragment" spread on bettingOffersDetails.
     */
    data class BettingOffersDetails(
        val offersFragment: OffersFragment
    )

    /**
     * Holds only the fields of the "...commercialFragment" spread on pageInfo.
     */
    data class PageInfo(
        val commercialFragment: CommercialFragment
    )

    /**
     * Used by Competition.image and mirrors the "image { url }" selection.
     */
    data class Image(
        val url: String
    )
}
