/*
 * Describes the GetNewsArchivePageStatus GraphQL query for Apollo: its variables, the query
 * document, the fixed identifier from getTitle, the root selections and the nested response types.
 * Variables are written by QueryJsonAdapter, and the response Data is read through a nullable
 * adapter around QueryDataAdapter.adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter

data class GetNewsArchivePageStatusQuery(
    val country: String,
    val edition: String,
    val categoryId: String,
    val pageNumber: Optional.Present<Int>,
    val optionFlags: Optional<OptionFlags>
) : TypedSpec<GetNewsArchivePageStatusQuery.Data> {
    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters) {
        QueryJsonAdapter.writeQuery(writer, customScalarAdapters, this)
    }

    override fun getSchema(): Adapter<Data> =
            ScalarAdapters.nullableOf(QueryDataAdapter.adapter, false)

    override fun getTitle(): String =
        "f072b9a17db540e107583eca055a645751c7117c6e4c6d890d9479b7a4319545"

    /**
     * Every variable is non-null in the document; only pageNumber and optionFlags have defaults.
     */
    override fun getSubtitle(): String =
        "query GetNewsArchivePageStatus(\$country: CountryScalar!, \$edition: EditionScalar!, \$categoryId: String!, \$pageNumber: Int! = 1 , \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { newsArchivePage(country: \$country, edition: \$edition, categoryId: \$categoryId, pageNumber: \$pageNumber, optionFlags: \$optionFlags) { archive { __typename } } }"

    override fun getSlug(): String = "GetNewsArchivePageStatus"

    override fun getConfig(): Selections.CompiledField = Selections.CompiledField("data", GraphQLTypes.QUERY, null, listOf(), listOf(), NewsArchiveSelections.newsArchivePageSelections)

    /**
     * Only __typename is selected, so a response tells whether an archive exists and its type,
     * nothing more.
     */
    data class Archive(
        val __typename: String
    )
    data class NewsArchivePage(
        val archive: Archive?
    )
    /**
     * newsArchivePage is required but its archive may be null.
     */
    data class Data(
        val newsArchivePage: NewsArchivePage
    ) : TypedSpec.Config2
}
