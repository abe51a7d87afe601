/*
 * Describes a single GraphQL operation that fetches one article page by id, country and edition,
 * together with its trending list and page info. The class holds the operation's variables and
 * supplies the query text, a fixed name, a variable writer and a compiled selection tree to the
 * TypedSpec contract. The nested data classes mirror the selected response shape, and each
 * fragment spread becomes its own typed property.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import androidx.annotation.Keep
import com.apollographql.apollo3.api.json.JsonWriter

class ArticleDetailQuery(val optionFlags: Optional<OptionFlags>, val country: String, val edition: String, val articleId: String) : TypedSpec<ArticleDetailQuery.Data> {
    override fun getSchema() = ResponseAdapters.nullableOf(ArticleDetailSchema, false)
    override fun getTitle(): String { return "7154fb96b013fced7a51a4e677df0a213ef6be495ead54a72ce98ea88cb9da9c" }

    /**
     * The operation declares its variables first and then lists every fragment it spreads, each
     * defined once. Because $optionFlags has a default, a request that leaves it out still runs
     * with bettingContentAllowed set to true.
     */
    override fun getSubtitle(): String { return "query GetArticleDetail(\$id: String!, \$country: CountryScalar!, \$edition: EditionScalar!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { articlePage(id: \$id, edition: \$edition, country: \$country, optionFlags: \$optionFlags) { article { id publishTime headline teaser disqusThreadId type settings { commentsAllowed } media { __typename ...articleMediaFragment } authors { ...authorFragment id __typename } tags { ...tagFragment name __typename } body __typename } trending { ...mostReadWidgetFragment } pageInfo { ...pageInfoFragment } } }  fragment mediaImageFragment on Media { __typename ... on Image { credit url } }  fragment articleMediaFragment on Media { __typename ...mediaImageFragment ... on YoutubeVideo { poster { ...mediaImageFragment } embedCode } ... on FacebookVideo { poster { ...mediaImageFragment } } ... on FCPlayerVideo { poster { ...mediaImageFragment } source { url } } }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment cardImageFragment on Image { url }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment mostReadWidgetFragment on TrendingNews { mostRead { headline cards { ...cardFragment disqusThreadId __typename } } }  fragment socialImageFragment on PageInfo { social { image { ...mediaImageFragment } } }  fragment dataLayerFragment on PageDataLayer { authors { ...authorFragment id __typename } childCategoryId childCategoryName firstPublishTime geoTargeting hasBettingLink hasOTTLink hasShoppingLink isHIC language lastPublishTime lastPublishedBy pageFormatId pageFormatName parentCategoryId parentCategoryName pollId tags { ...tagFragment name __typename } }  fragment pageInfoFragment on PageInfo { url ...socialImageFragment dataLayer { ...dataLayerFragment } translations }" }

    /**
     * Writes the variables from this instance's four properties through
     * ArticleDetailQueryVariablesAdapter, so the JSON names come from that adapter and not from
     * the property names here.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { ArticleDetailQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this) }

    /**
     * The root field is named "data" and typed QUERY, and its children come from
     * ArticleDetailQuerySelections.root, which must match the query text above.
     */
    override fun getConfig(): CompiledField { val type = QUERY; val selections = ArticleDetailQuerySelections.root; return CompiledField.Builder("data", type).selections(selections).build() }

    /**
     * Equality depends only on the four variables, so two instances built with the same article,
     * country, edition and flags compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleDetailQuery) return false
        if (articleId != other.articleId) return false
        if (country != other.country) return false
        if (edition != other.edition) return false
        if (optionFlags != other.optionFlags) return false
        return true
    }

    override fun getSlug(): String { return "GetArticleDetail" }

    /**
     * Uses the same fields as equals, in the order articleId, country, edition, optionFlags, and
     * combines them with the usual multiply-by-31 step, so equal queries hash alike.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + edition.hashCode()
        result = 31 * result + optionFlags.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels articleId as id, matching the $id variable name in the query text.
        return "GetArticleDetailQuery(id=$articleId, country=$country, edition=$edition, optionFlags=$optionFlags)"
    }
    
    
    data class Data(val articlePage: ArticlePage) : TypedSpec.Config2

    /**
     * Only article may be absent, in which case it is null, while trending and pageInfo are always
     * required.
     */
    data class ArticlePage(val article: Article?, val trending: Trending, val pageInfo: PageInfo)
        
    /**
     * publishTime is typed Any and so carries the raw custom scalar value, while teaser, media and
     * body may be null.
     */
    data class Article(val id: String, val publishTime: Any, val headline: String, val teaser: String?, val disqusThreadId: String, val type: ArticleType, val settings: Settings, val media: Media?, val authors: List<Author>, val tags: List<Tag>, val body: String?, val __typename: String)

    data class Settings(val commentsAllowed: Boolean)
    /**
     * Each wrapper pairs the __typename or key fields from the selection with one parsed fragment
     * object, mirroring selections such as "__typename ...articleMediaFragment".
     */
    data class Media(val __typename: String, val articleMediaFragment: ArticleMediaFragment)
    data class Author(val id: String, val __typename: String, val authorFragment: AuthorFragment)
    /**
     * The tagFragment spread is stored here as an ExtraFields value.
     */
    data class Tag(val name: String, val __typename: String, val tagFragment: ExtraFields)
        
    data class Trending(val mostReadWidgetFragment: MostReadWidgetFragment)
        
    data class PageInfo(val pageInfoFragment: PageInfoFragment)
}
