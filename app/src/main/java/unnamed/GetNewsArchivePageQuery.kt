/*
 * Describes the GetNewsArchivePage GraphQL query, which fetches one page of a category's news
 * archive for a country and edition. The query text, the compiled selections in getConfig and the
 * adapter from getSchema all describe the same response shape, so a change to one must be made to
 * the others too. write sends this instance's properties out as variables, and the reply is
 * decoded into Data, then NewsArchivePage, Archive and finally PaginatedNewsFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * pageNumber's type admits only a present value, while optionFlags may be absent. The query text
 * declares defaults of 1 and bettingContentAllowed true for them.
 */
public data class GetNewsArchivePageQuery(
    public val country: String,
    public val edition: String,
    public val categoryId: String,
    public val pageNumber: Optional.Present<Int>,
    public val optionFlags: Optional<OptionFlags>,
) : TypedSpec<GetNewsArchivePageQuery.Data> {
    public data class Data(
        public val newsArchivePage: NewsArchivePage,
    ) : TypedSpec.Config2

    /**
     * archive is nullable, so callers must handle a page whose response carries no archive.
     */
    public data class NewsArchivePage(
        public val archive: Archive?,
    )

    public data class Archive(
        public val paginatedNewsFragment: PaginatedNewsFragment,
    )

    public override fun getTitle(): String =
        "70714c65bd9874bd2126c472fd996de17b2310c19406105137641f3396f1ce76"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them. The fields selected here
     * must match the selections in getConfig and the adapter.
     */
    public override fun getSubtitle(): String =
        "query GetNewsArchivePage(\$country: CountryScalar!, \$edition: EditionScalar!, \$categoryId: String!, \$pageNumber: Int! = 1 , \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { newsArchivePage(country: \$country, edition: \$edition, categoryId: \$categoryId, pageNumber: \$pageNumber, optionFlags: \$optionFlags) { archive { ...paginatedNewsFragment } } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment paginatedNewsFragment on PaginatedCardGroup { news { cards { ...cardFragment disqusThreadId __typename } headline link { id pageType url slug __typename } } }"

    /**
     * This name must match the operation name in the query text returned by getSubtitle.
     */
    public override fun getSlug(): String = "GetNewsArchivePage"

    /**
     * Builds a root field named data of type QUERY whose selections come from
     * NewsArchiveSelections.
     */
    public override fun getConfig(): CompiledField =
        CompiledField.Builder("data", QUERY)
            .selections(NewsArchiveSelections.newsArchivePageSelections)
            .build()

    /**
     * The response is decoded into Data by NewsArchivePageSerializer2.
     */
    public override fun getSchema(): Adapter<Data> =
        ResponseAdapters.obj(NewsArchivePageSerializer2, false)

    public override fun write(writer: JsonWriter, context: CustomScalarAdapters) {
        // Variables are written by NewsArchiveSerializer, which reads this query's properties.
        NewsArchiveSerializer.serializeVariables(writer, context, this)
    }
}
