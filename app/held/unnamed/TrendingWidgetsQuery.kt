/*
 * Describes the TrendingWidgets GraphQL query, which asks for the home page's match counts and an
 * optional big match for a country, edition and timezone offset. e supplies the root field "data"
 * of query type, with the home page selections. c returns the document text, b the operation
 * identifier and f the operation name. d writes the variables by handing the whole instance to
 * LocaleInfoSerializer, and a wraps TrendingWidgetsDataAdapter to read the response. The response
 * is nested as Data, then HomePage, then the big match and match count fragments.
 */
package unnamed

data class TrendingWidgetsQuery(
    val country: String,
    val edition: String,
    val tzOffset: Int,
    val optionFlags: OptionalInput<OptionFlags>
) : wwc<TrendingWidgetsQuery.Data> {
    override fun e(): mf3 {
        return mf3(
            "data",
            unnamed.GraphQLTypes.QUERY,
            null,
            emptyList(),
            emptyList(),
            unnamed.FeedSelections.homePageSelections
        )
    }

    /**
     * The GraphQL document of this query
     */
    override fun c(): String {
        // If no optionFlags variable is sent, the document defaults it to bettingContentAllowed
        // true. tzOffset is used only by matchesCount, and teamFragment and scoreFragment are
        // reused for both teams and every score type.
        return "query TrendingWidgets(\$country: CountryScalar!, \$edition: EditionScalar!, \$tzOffset: TimezoneOffsetScalar!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { homePage(country: \$country, edition: \$edition, optionFlags: \$optionFlags) { ...matchesCountFragment bigMatch { ...bigMatchFragment } } }  fragment matchesCountFragment on HomePage { matchesCount(tzOffset: \$tzOffset) { total live } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment bigMatchFragment on BigMatch { image { url } match { ...matchFragment competition { id } round { name } } sponsorship { sponsorText textPosition logo { dark { url } light { url } } urlLink { url __typename } } }"
    }

    /**
     * Identifier of this operation
     */
    override fun b(): String {
        return "55de3ba81b9762b5247bac2895bdd646e00085ad3fd05df84d2b922854a3b5df"
    }

    /**
     * Matches the operation name declared at the start of the document string.
     */
    override fun f() = "TrendingWidgets"

    /**
     * Writes the variables of this query
     */
    override fun d(
        writer: jw8,
        customScalarAdapters: od4,
    ) {
        // The serializer gets the whole query instance, so every constructor field is available to
        // write as a variable.
        unnamed.LocaleInfoSerializer.encode(
            writer,
            customScalarAdapters,
            this
        )
    }

    /**
     * An adapter for the data returned by the query
     */
    override fun a(): ghb<Data> = z9.c(
        unnamed.TrendingWidgetsDataAdapter,
        false
    )


    data class Data(
        val homePage: HomePage
    ) : wwc.a

    /**
     * bigMatch is nullable, so the home page can come back without one, while the match count
     * fragment is always required.
     */
    data class HomePage(
        val bigMatch: BigMatch?,
        val matchesCountFragment: unnamed.MatchesCountFragment
    )

    data class BigMatch(
        val bigMatchFragment: unnamed.BigMatchFragment
    )
}
