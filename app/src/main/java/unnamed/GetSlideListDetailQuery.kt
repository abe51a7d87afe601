/*
 * Describes one GraphQL query for a slide-list page and models its response as nested value
 * classes. The query instance holds four variables and exposes the operation name, an operation id
 * and the full document text through TypedSpec overrides. It hands variable writing to QueryWriter
 * and response reading to an adapter built on SlideListPageSerializer. The response tree runs from
 * Data to SlideListPage, which holds SlideList, Trending and PageInfo; SlideList in turn holds
 * slides, settings, media, authors and tags. Every class overrides equals, hashCode and toString
 * by hand, comparing fields one by one.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Constructor arguments become the query variables, and equality and hashing of the query depend
 * only on those four values, so two instances built with the same variables act as the same map
 * key.
 */
class GetSlideListDetailQuery(
    optionFlags: Optional<OptionFlags?>,
    country: String,
    edition: String,
    queryId: String
) : TypedSpec<GetSlideListDetailQuery.Data> {
    /**
     * Root of a parsed response: it holds one non-null slideListPage, and its equals and hashCode
     * reduce to that page's.
     */
    class Data(val slideListPage: SlideListPage) :
        TypedSpec.Config2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (this.slideListPage != other.slideListPage) return false

            return true
        }

        override fun hashCode(): Int {
            return this.slideListPage.hashCode()
        }

        override fun toString(): String {
            return "Data(slideListPage=" + this.slideListPage + ")"
        }
    }

    /**
     * Page payload in which slideList is nullable, so a page can arrive without a slide list,
     * while trending and pageInfo are non-null.
     */
    class SlideListPage(
        val slideList: SlideList?,
        val trending: Trending,
        val pageInfo: PageInfo
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SlideListPage) return false

            if (this.slideList != other.slideList) return false
            if (this.trending != other.trending) return false
            if (this.pageInfo != other.pageInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // A null slideList contributes 0 to the hash, matching how equals treats two null
            // lists as equal.
            var r0 = 0
            val slideList = this.slideList
            if (slideList != null) {
                r0 = slideList.hashCode()
            }
            // Fragment hashes are read directly rather than through Trending and PageInfo, whose
            // hashCode returns that same fragment hash, so the result stays in step with equals.
            // Example: slideList null gives r0 = 0; a trending hash of 2 and a pageInfo hash of 5
            // give (2 + 0*31)*31 + 5 = 67.
            return this.pageInfo.pageInfoFragment.hashCode() + (this.trending.mostReadWidgetFragment.hashCode() + r0 * 31) * 31
        }

        override fun toString(): String {
            return "SlideListPage(slideList=" + this.slideList + ", trending=" + this.trending + ", pageInfo=" + this.pageInfo + ")"
        }
    }

    /**
     * Slide-list article node; publishTime is typed Any, so its comparison relies on the equals of
     * whatever runtime value the parser stores there, and typename holds the GraphQL __typename.
     */
    class SlideList(
        val id: String,
        val type: ArticleType,
        val publishTime: Any,
        val headline: String,
        val teaser: String?,
        val disqusThreadId: String,
        val displayNumbers: Boolean,
        val slides: List<Slide>,
        val settings: Settings2,
        val media: ArticleMedia?,
        val authors: List<Author>,
        val tags: List<Tag>,
        val body: String?,
        val typename: String
    ) {
        /**
         * Fields are compared in declaration order, and the slides, authors and tags lists are
         * compared element by element through List equality, which uses each element's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SlideList) return false

            if (this.id != other.id) return false
            if (this.type != other.type) return false
            if (this.publishTime != other.publishTime) return false
            if (this.headline != other.headline) return false
            if (this.teaser != other.teaser) return false
            if (this.disqusThreadId != other.disqusThreadId) return false
            if (this.displayNumbers != other.displayNumbers) return false
            if (this.slides != other.slides) return false
            if (this.settings != other.settings) return false
            if (this.media != other.media) return false
            if (this.authors != other.authors) return false
            if (this.tags != other.tags) return false
            if (this.body != other.body) return false
            if (this.typename != other.typename) return false

            return true
        }

        /**
         * Builds the hash inside out. id and type seed it as typeHash + idHash*31, and then
         * publishTime, headline, teaser, disqusThreadId, displayNumbers, slides,
         * settings.commentsAllowed, media, authors, tags and body are folded in that order. Each
         * combine call gets the running value and 31, and a null field adds 0. typename's hash is
         * added last without multiplying.
         */
        override fun hashCode(): Int {
            val id = this.id
            val id2 = this.type
            val publishTime = this.publishTime
            val headline = this.headline
            val teaser = this.teaser
            val disqusThreadId = this.disqusThreadId
            val displayNumbers = this.displayNumbers
            val slides = this.slides
            val settings = this.settings
            val media = this.media
            val authors = this.authors
            val tags = this.tags
            val body = this.body
            val typename = this.typename
            // Only commentsAllowed is taken from settings, the one field Settings2 compares, so
            // settings that are equal feed the same value into the hash.
            return ((ListHashCodes.combine(
                tags,
                ListHashCodes.combine(
                    authors,
                    (BooleanHashCombiner.combine(
                        settings.commentsAllowed,
                        ListHashCodes.combine(
                            slides,
                            BooleanHashCombiner.combine(
                                displayNumbers,
                                HashCombiner.combine(
                                    disqusThreadId,
                                    (HashCombiner.combine(
                                        headline,
                                        HashCodes.combine(publishTime, (id2.hashCode() + id.hashCode() * 31) * 31, 31),
                                        31
                                    ) + (teaser?.hashCode() ?: 0)) * 31,
                                    31
                                ),
                                31
                            ),
                            31
                        ),
                        31
                    ) + (media?.hashCode() ?: 0)) * 31,
                    31
                ),
                31
            ) + (body?.hashCode() ?: 0)) * 31) + typename.hashCode()
        }

        /**
         * The typename property is printed under the label __typename, the GraphQL field name,
         * which matters when searching logs for it.
         */
        override fun toString(): String {
            return "SlideList(id=" + this.id + ", type=" + this.type + ", publishTime=" + this.publishTime + ", headline=" + this.headline + ", teaser=" + this.teaser + ", disqusThreadId=" + this.disqusThreadId + ", displayNumbers=" + this.displayNumbers + ", slides=" + this.slides + ", settings=" + this.settings + ", media=" + this.media + ", authors=" + this.authors + ", tags=" + this.tags + ", body=" + this.body + ", __typename=" + this.typename + ")"
        }
    }

    /**
     * Named Settings2 but prints as Settings; equality and hash rest only on commentsAllowed.
     */
    class Settings2(val commentsAllowed: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Settings2) return false

            if (this.commentsAllowed != other.commentsAllowed) return false

            return true
        }

        override fun hashCode(): Int {
            return commentsAllowed.hashCode()
        }

        override fun toString(): String {
            return "Settings(commentsAllowed=" + this.commentsAllowed + ")"
        }
    }

    /**
     * One slide in the list: only headline, id and typename are non-null, and index is a nullable
     * Int, so a slide may carry no position.
     */
    class Slide(
        val headline: String,
        val subheading: String?,
        val product: Product?,
        val body: String?,
        val index: Int?,
        val media: MediaImage?,
        val id: String,
        val typename: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Slide) return false

            if (this.headline != other.headline) return false
            if (this.subheading != other.subheading) return false
            if (this.product != other.product) return false
            if (this.body != other.body) return false
            if (this.index != other.index) return false
            if (this.media != other.media) return false
            if (this.id != other.id) return false
            if (this.typename != other.typename) return false

            return true
        }

        override fun hashCode(): Int {
            val subheading = this.subheading
            val product = this.product
            val body = this.body
            val index = this.index
            // Runs headline, subheading, product fragment, body, index and media through a
            // times-31 chain, with 0 for each null. It passes that value with id into
            // HashCombiner.combine and then adds typename's hash. Example: a headline hash of 1
            // with every nullable field null gives 1*31^6 = 887503681 before id is folded in.
            return this.typename.hashCode() + (HashCombiner.combine(
                this.id,
                (((((this.headline.hashCode() * 31 + (subheading?.hashCode() ?: 0)) * 31 + (product?.productFragment?.hashCode()
                    ?: 0)) * 31 + (body?.hashCode() ?: 0)) * 31 + (index?.hashCode() ?: 0)) * 31 + (this.media?.hashCode() ?: 0)) * 31,
                31
            ))
        }

        override fun toString(): String {
            return "Slide(headline=" + this.headline + ", subheading=" + this.subheading + ", product=" + this.product + ", body=" + this.body + ", index=" + this.index + ", media=" + this.media + ", id=" + this.id + ", __typename=" + this.typename + ")"
        }
    }

    /**
     * Thin wrapper whose equality and hash are exactly those of productFragment.
     */
    class Product(val productFragment: ProductFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false

            if (this.productFragment != other.productFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.productFragment.hashCode()
        }

        override fun toString(): String {
            return "Product(productFragment=" + this.productFragment + ")"
        }
    }

    /**
     * Prints as Media; the hash is typenameHash*31 + fragmentHash, so a typename hash of 10 and a
     * fragment hash of 3 give 313.
     */
    class MediaImage(val typename: String, val mediaImageFragment: ImageCreditSource) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaImage) return false

            if (this.typename != other.typename) return false
            if (this.mediaImageFragment != other.mediaImageFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.mediaImageFragment.hashCode() + (this.typename.hashCode() * 31)
        }

        override fun toString(): String {
            return "Media(__typename=" + this.typename + ", mediaImageFragment=" + this.mediaImageFragment + ")"
        }
    }

    /**
     * Prints as Media1 and uses the same hash formula as MediaImage: typename hash times 31 plus
     * articleMediaFragment hash.
     */
    class ArticleMedia(val typename: String, val articleMediaFragment: ArticleMediaFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleMedia) return false

            if (this.typename != other.typename) return false
            if (this.articleMediaFragment != other.articleMediaFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.articleMediaFragment.hashCode() + (this.typename.hashCode() * 31)
        }

        override fun toString(): String {
            return "Media1(__typename=" + this.typename + ", articleMediaFragment=" + this.articleMediaFragment + ")"
        }
    }

    /**
     * Author entry whose equals compares id, typename and the fragment. The hash starts from the
     * id hash times 31, folds typename in through HashCombiner.combine, and adds the fragment hash
     * without multiplying.
     */
    class Author(val id: String, val typename: String, val authorFragment: AuthorFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Author) return false

            if (this.id != other.id) return false
            if (this.typename != other.typename) return false
            if (this.authorFragment != other.authorFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.authorFragment.hashCode() + (HashCombiner.combine(
                this.typename,
                this.id.hashCode() * 31,
                31
            ))
        }

        override fun toString(): String {
            return "Author(id=" + this.id + ", __typename=" + this.typename + ", authorFragment=" + this.authorFragment + ")"
        }
    }

    /**
     * Tag entry built the same way as Author, with name standing in for id both in equals and in
     * the hash seed.
     */
    class Tag(val name: String, val typename: String, val tagFragment: ExtraFields) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag) return false

            if (this.name != other.name) return false
            if (this.typename != other.typename) return false
            if (this.tagFragment != other.tagFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.tagFragment.hashCode() + (HashCombiner.combine(
                this.typename,
                this.name.hashCode() * 31,
                31
            ))
        }

        override fun toString(): String {
            return "Tag(name=" + this.name + ", __typename=" + this.typename + ", tagFragment=" + this.tagFragment + ")"
        }
    }

    /**
     * Wrapper whose equality and hash are those of mostReadWidgetFragment; SlideListPage.hashCode
     * reads that fragment directly.
     */
    class Trending(val mostReadWidgetFragment: MostReadWidgetFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Trending) return false

            if (this.mostReadWidgetFragment != other.mostReadWidgetFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.mostReadWidgetFragment.hashCode()
        }

        override fun toString(): String {
            return "Trending(mostReadWidgetFragment=" + this.mostReadWidgetFragment + ")"
        }
    }

    /**
     * Wrapper whose equality and hash are those of pageInfoFragment; SlideListPage.hashCode reads
     * that fragment directly.
     */
    class PageInfo(val pageInfoFragment: PageInfoFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false

            if (this.pageInfoFragment != other.pageInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return this.pageInfoFragment.hashCode()
        }

        override fun toString(): String {
            return "PageInfo(pageInfoFragment=" + this.pageInfoFragment + ")"
        }
    }

    /**
     * Variable values are kept as properties that equals, hashCode, toString and QueryWriter read.
     * country and edition are exposed as Any although the constructor takes String, so they are
     * compared through String equality at runtime.
     */
    val queryId: String = queryId
    val country: Any = country
    val edition: Any = edition

    /**
     * An Optional that may or may not carry a value. The document itself declares a default for
     * $optionFlags of bettingContentAllowed: true.
     */
    val optionFlags: Optional<OptionFlags?> = optionFlags
    /**
     * Returns the same operation name that appears after "query" in the document from getSubtitle.
     */
    override fun getSlug(): String = "GetSlideListDetail"

    // Operation id of the query document
    override fun getTitle(): String = "c31d3232d1f9c1c62442adfc0b6847375afe9eedc2a4636b73da744ec07b231a"

    // Full GraphQL document sent for this query
    override fun getSubtitle(): String = "query GetSlideListDetail(\$id: String!, \$country: CountryScalar!, \$edition: EditionScalar!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { slideListPage(id: \$id, edition: \$edition, country: \$country, optionFlags: \$optionFlags) { slideList { id type publishTime headline teaser disqusThreadId displayNumbers slides { headline subheading product { ...productFragment } body index media { __typename ...mediaImageFragment } id __typename } settings { commentsAllowed } media { __typename ...articleMediaFragment } authors { ...authorFragment id __typename } tags { ...tagFragment name __typename } body __typename } trending { ...mostReadWidgetFragment } pageInfo { ...pageInfoFragment } } }  fragment mediaImageFragment on Media { __typename ... on Image { credit url } }  fragment productFragment on Product { cons pros image { ...mediaImageFragment } name reasonsToBuy summary url usp cta { text url } }  fragment articleMediaFragment on Media { __typename ...mediaImageFragment ... on YoutubeVideo { poster { ...mediaImageFragment } embedCode } ... on FacebookVideo { poster { ...mediaImageFragment } } ... on FCPlayerVideo { poster { ...mediaImageFragment } source { url } } }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment cardImageFragment on Image { url }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment mostReadWidgetFragment on TrendingNews { mostRead { headline cards { ...cardFragment disqusThreadId __typename } } }  fragment socialImageFragment on PageInfo { social { image { ...mediaImageFragment } } }  fragment dataLayerFragment on PageDataLayer { authors { ...authorFragment id __typename } childCategoryId childCategoryName firstPublishTime geoTargeting hasBettingLink hasOTTLink hasShoppingLink isHIC language lastPublishTime lastPublishedBy pageFormatId pageFormatName parentCategoryId parentCategoryName pollId tags { ...tagFragment name __typename } }  fragment pageInfoFragment on PageInfo { url ...socialImageFragment dataLayer { ...dataLayerFragment } translations }"

    /**
     * Compares the same four variables that hashCode mixes, in the same order, so equal queries
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSlideListDetailQuery) return false

        if (this.queryId != other.queryId) return false
        if (this.country != other.country) return false
        if (this.edition != other.edition) return false
        if (this.optionFlags != other.optionFlags) return false

        return true
    }

    override fun hashCode(): Int {
        val id = this.queryId
        val country = this.country
        val edition = this.edition
        // queryId's hash times 31 seeds the chain, country and then edition are folded in through
        // HashCodes.combine with 31, and the optionFlags hash is added last without multiplying.
        return this.optionFlags.hashCode() + HashCodes.combine(
            edition,
            HashCodes.combine(
                country,
                id.hashCode() * 31,
                31
            ),
            31
        )
    }

    override fun toString(): String {
        // queryId is printed under the label id, the name of the $id variable in the document.
        return "GetSlideListDetailQuery(id=" + this.queryId + ", country=" + this.country + ", edition=" + this.edition + ", optionFlags=" + this.optionFlags + ")"
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing of this query's variables is handed to QueryWriter.writeQuery, which receives
        // the whole instance along with the writer and scalar adapters.
        QueryWriter.writeQuery(writer, customScalarAdapters, this)
    }

    /**
     * Response reading for Data goes through an adapter that ResponseAdapters.nullableOf builds
     * from SlideListPageSerializer.
     */
    override fun getSchema(): Adapter<Data> = ResponseAdapters.nullableOf(
            SlideListPageSerializer, false
        )

    // Root "data" field with no conditions or arguments
    override fun getConfig(): CompiledField =
        CompiledField.Builder("data", QUERY).selections(ContentSelections.SlideListPageSelections).build()
}
