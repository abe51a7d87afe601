/*
 * Describes the GetLiveBlogDetail GraphQL query, which loads a live blog page by id, country and
 * edition under option flags. Each instance holds those four variables and supplies the operation
 * name, the full query text, a response adapter for Data and the root field with its selections.
 * write hands the variables to GetLiveBlogDetailQuerySerializer to be written as JSON. The nested
 * data classes mirror the selection set: Data holds LiveBlogPage, which holds LiveBlog, Trending
 * and PageInfo, and each fragment spread is kept as its own typed field. Equality and hashing use
 * the four variables only.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

public class GetLiveBlogDetailQuery : TypedSpec<GetLiveBlogDetailQuery.Data> {
    public val id: String

    /**
     * country and edition are typed Any, but the constructor only ever assigns Strings to them;
     * equals, hashCode and toString use them as stored.
     */
    public val country: Any

    public val edition: Any

    /**
     * The query text declares a default of bettingContentAllowed true for $optionFlags, and
     * GraphQL applies that default only when the variable is not sent.
     */
    public val optionFlags: Optional<OptionFlags>

    public constructor(
        optionFlags: Optional<OptionFlags>,
        country: String,
        edition: String,
        id: String,
    ) {
        this.optionFlags = optionFlags
        this.id = id
        this.country = country
        this.edition = edition
    }

    public override fun getTitle(): String {
        return "c365b4b9f624c20f8843eb8f59df5ff5bca1efc929eb2d1ab6d7518a613675eb"
    }

    public override fun getSlug(): String {
        return "GetLiveBlogDetail"
    }

    public override fun getSubtitle(): String {
        // The variable names and the selected fields here must match what the serializer writes
        // and the nested data classes below, or responses and requests will not line up.
        return "query GetLiveBlogDetail(\$id: String!, \$country: CountryScalar!, \$edition: EditionScalar!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { liveBlogPage(id: \$id, edition: \$edition, country: \$country, optionFlags: \$optionFlags) { liveBlog { id headline teaser updateTime publishTime settings { commentsAllowed } posts { id headline updateTime pinned summary details media { __typename ...mediaImageFragment } __typename } media { __typename ...articleMediaFragment } tags { ...tagFragment name __typename } disqusThreadId __typename } trending { ...mostReadWidgetFragment } pageInfo { ...pageInfoFragment } } }  fragment mediaImageFragment on Media { __typename ... on Image { credit url } }  fragment articleMediaFragment on Media { __typename ...mediaImageFragment ... on YoutubeVideo { poster { ...mediaImageFragment } embedCode } ... on FacebookVideo { poster { ...mediaImageFragment } } ... on FCPlayerVideo { poster { ...mediaImageFragment } source { url } } }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment cardImageFragment on Image { url }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment mostReadWidgetFragment on TrendingNews { mostRead { headline cards { ...cardFragment disqusThreadId __typename } } }  fragment socialImageFragment on PageInfo { social { image { ...mediaImageFragment } } }  fragment dataLayerFragment on PageDataLayer { authors { ...authorFragment id __typename } childCategoryId childCategoryName firstPublishTime geoTargeting hasBettingLink hasOTTLink hasShoppingLink isHIC language lastPublishTime lastPublishedBy pageFormatId pageFormatName parentCategoryId parentCategoryName pollId tags { ...tagFragment name __typename } }  fragment pageInfoFragment on PageInfo { url ...socialImageFragment dataLayer { ...dataLayerFragment } translations }"
    }

    public override fun getSchema(): Adapter<Data> {
        return (ResponseAdapters.nullableOf(LiveBlogPageAdapter, false))
    }

    public override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this instance to the serializer, which reads the four variables;
        // customScalarAdapters is forwarded unchanged.
        GetLiveBlogDetailQuerySerializer.serializeVariables(writer, customScalarAdapters, this)
    }

    // Root "data" field of the query type, without alias, condition or arguments
    public override fun getConfig(): CompiledField {
        return CompiledField.Builder("data", QUERY)
            .selections(GetLiveBlogDetailQuerySelections.liveBlogPageQuery)
            .build()
    }

    /**
     * Two queries with equal variables compare equal whatever the instance, so they can stand in
     * for each other wherever equals is used.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetLiveBlogDetailQuery) {
            return false
        }
        return id == other.id &&
            country == other.country &&
            edition == other.edition &&
            optionFlags == other.optionFlags
    }

    /**
     * Combines the same four values that equals uses. With hashes 1, 2, 3 and 4 the result is 1,
     * then 33, then 1026, then 31810; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + edition.hashCode()
        return 31 * result + optionFlags.hashCode()
    }

    override fun toString(): String {
        return "GetLiveBlogDetailQuery(id=$id, country=$country, edition=$edition, optionFlags=$optionFlags)"
    }

    public data class Data(
        public val liveBlogPage: LiveBlogPage,
    ) : TypedSpec.Config2 {
    }

    /**
     * liveBlog is nullable while trending and pageInfo are required, so a page can arrive with
     * trending and page info but no live blog.
     */
    public data class LiveBlogPage(
        public val liveBlog: LiveBlog?,
        public val trending: Trending,
        public val pageInfo: PageInfo,
    ) {
    }

    /**
     * teaser and media may be null; updateTime and publishTime are typed Any, not a concrete time
     * type.
     */
    public data class LiveBlog(
        public val id: String,
        public val headline: String,
        public val teaser: String?,
        public val updateTime: Any,
        public val publishTime: Any,
        public val settings: Settings,
        public val posts: List<Post>,
        public val media: Media1?,
        public val tags: List<Tag>,
        public val disqusThreadId: String,
        public val __typename: String,
    ) {
    }

    public data class Settings(
        public val commentsAllowed: Boolean,
    ) {
    }

    public data class Post(
        public val id: String,
        public val headline: String?,
        public val updateTime: Any,
        public val pinned: Boolean,
        public val summary: String?,
        public val details: String?,
        public val media: Media?,
        public val __typename: String,
    ) {
    }

    /**
     * Post media: the concrete __typename plus the mediaImageFragment fields, held as an
     * ImageCreditSource.
     */
    public data class Media(
        public val __typename: String,
        public val mediaImageFragment: ImageCreditSource,
    ) {
    }

    /**
     * Differs from Media because it spreads articleMediaFragment, not mediaImageFragment.
     */
    public data class Media1(
        public val __typename: String,
        public val articleMediaFragment: ArticleMediaFragment,
    ) {
    }

    /**
     * name and __typename are selected on tags directly as well as through tagFragment, which is
     * held separately as ExtraFields.
     */
    public data class Tag(
        public val name: String,
        public val __typename: String,
        public val tagFragment: ExtraFields,
    ) {
    }

    /**
     * Trending and PageInfo each wrap only their fragment, because the query selects nothing else
     * on those fields.
     */
    public data class Trending(
        public val mostReadWidgetFragment: MostReadWidgetFragment,
    ) {
    }

    public data class PageInfo(
        public val pageInfoFragment: PageInfoFragment,
    ) {
    }
}
