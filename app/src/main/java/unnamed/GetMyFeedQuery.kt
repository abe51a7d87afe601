/*
 * Describes a GraphQL query for the my-feed page: it holds the variables and supplies the document
 * text, operation name, response adapter and compiled selection tree. write sends the variables
 * out through PageQueryAdapter. getSchema reads the response into Data, which wraps
 * MyFeedPageSchema and its NewsPayload.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Query for the my-feed page. country and edition are passed untyped. id and pageNumber feed the
 * nested news selection.
 */
data class GetMyFeedQuery(
    val country: Any,
    val edition: Any,
    val id: String,
    val pageNumber: Optional<Int>,
    val optionFlags: Optional<OptionFlags>
) : TypedSpec<GetMyFeedQuery.Data> {
    /**
     * Top-level response object; its one field receives the myFeedPage result, which the document
     * aliases as myFeedPageSchema.
     */
    data class Data(
        val myFeedPageSchema: MyFeedPageSchema
    ) : TypedSpec.Config2

    /**
     * Holds the whole myFeedNewsFragment spread as a single NewsPayload rather than as separate
     * news fields.
     */
    data class MyFeedPageSchema(
        val myFeedNewsFragment: NewsPayload
    )

    /**
     * The data object is decoded by FeedResponseAdapters.myFeedPageAdapter, wrapped by
     * ResponseAdapters.nullableOf with the flag false.
     */
    override fun getSchema(): Adapter<Data> =
        ResponseAdapters.nullableOf(
            FeedResponseAdapters.myFeedPageAdapter,
            false
        )

    override fun getTitle(): String =
        "9bbf10256db43763ea10f7d8d5251f7cc79aff9db3f2003f96cc0b47251b9b23"

    /**
     * The document declares pageNumber defaulting to 1 and optionFlags defaulting to
     * bettingContentAllowed true. GraphQL applies these defaults when a variable is omitted.
     */
    override fun getSubtitle(): String =
        "query GetMyFeed(\$country: CountryScalar!, \$edition: EditionScalar!, \$id: String!, \$pageNumber: Int! = 1 , \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { myFeedPageSchema: myFeedPage(country: \$country, edition: \$edition, optionFlags: \$optionFlags) { ...myFeedNewsFragment } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment myFeedNewsFragment on MyFeedPage { news(id: \$id, pageNumber: \$pageNumber) { cards { ...cardFragment disqusThreadId __typename } link { id slug pageType __typename } } }"

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Serializing the variables is handed to PageQueryAdapter, which receives this whole
        // instance, so it can read all five properties.
        PageQueryAdapter.writeQuery(writer, customScalarAdapters, this)
    }

    override fun getConfig(): CompiledField {
        // Roots the compiled selections at a field named data of type QUERY;
        // GetMyFeedQuerySelections.root must describe the same fields the document string selects.
        return CompiledField.Builder(name = "data", type = QUERY)
            .selections(GetMyFeedQuerySelections.root)
            .build()
    }

    /**
     * Operation name; it must match the name declared in the document returned by getSubtitle.
     */
    override fun getSlug(): String {
        return "GetMyFeed"
    }
}
