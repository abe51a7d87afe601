/*
 * Describes a GraphQL query that loads the next and previous matches for one team from the feed
 * page of a given country and edition. The operation name, the document text and the title token
 * are fixed strings. Variables go out through EditionKeySerializer, and responses are read through
 * an adapter built from the fragment selections.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter

/**
 * id feeds the matchesFor filter in the document, while country, edition and optionFlags feed the
 * feed page arguments.
 */
data class MyFeedMatchesForQuery(
    val country: Any,
    val edition: Any,
    val id: String,
    val optionFlags: Optional<OptionFlags>
) : GraphQLQuery<MyFeedMatchesForQuery.Data> {
    override fun title(): String = "e4c4b6045e92dc7aa58dab2b97257c734e7ef30e42a8cf7b8ad23138f8ef013a"
    /**
     * When optionFlags is omitted, it defaults to allowing betting content. Each score kind gets
     * its own alias, so the six score objects stay distinct in the result.
     */
    override fun subtitle(): String =
        "query MyFeedMatchesFor(\$country: CountryScalar!, \$edition: EditionScalar!, \$id: String!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { myFeedPageSchema: myFeedPage(country: \$country, edition: \$edition, optionFlags: \$optionFlags) { ...matchesForFragment } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment matchesForFragment on MyFeedPage { matchesFor(type: TEAM, id: \$id) { next { ...matchFragment } prev { ...matchFragment } } }"

    override fun name(): String = "MyFeedMatchesFor"

    override fun schema(): Adapter<MyFeedMatchesForQuery.Data> =
        ScalarAdapters.nullableOf(
            SelectionsHolder.fragmentSelections,
            false
        )

    /**
     * Hands the whole query to EditionKeySerializer for writing.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EditionKeySerializer.write(writer, customScalarAdapters, this)
    }

    data class Data(val myFeedPageSchema: MyFeedPageSchema) : GraphQLQuery.Data

    /**
     * Builds the root field named data on the query type from two empty lists and the page's root
     * selections.
     */
    override fun config(): CompiledField {
        val queryType = QueryTypes.QUERY
        val type = QueryTypes.QUERY
        val emptyList = EmptyList
        val fragmentSelections = MyFeedPageSelections.fragmentSelections
        val rootSelections = MyFeedPageSelections.rootSelections
        return CompiledField("data", type, null, emptyList, emptyList, rootSelections)
    }

    data class MyFeedPageSchema(val matchesForFragment: MatchesForFragment)
}
