/*
 * The sealed base copies shared fields out of one Article2 into public properties, so standard,
 * slide-list and live articles all expose layout, title, ads and betting details the same way.
 * Each subtype then adds its own content list and extras, and a when over ArticleContent can cover
 * all three cases exhaustively.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * This class Models data to be shown on Slides/Sections
 * */
sealed class ArticleContent(
    private val commonData: Article2,
) {
    /**
     * Every property here is copied from commonData only once, when the object is built.
     */
    val layout = commonData.layout
    val articleId = commonData.articleId
    val title = commonData.title
    val url = commonData.url
    val adSlots = commonData.adSlots
    val theme = commonData.theme
    val bettingBanner = commonData.bettingBanner
    val category = commonData.category
    val isSponsored = commonData.isSponsored
    val author = commonData.author
    val bettingAdType = commonData.bettingAdType
    val bettingBottomAdType = commonData.bettingBottomAdType

    /**
     * When bettingAds is not given, it defaults to a BettingAds with all three parts null.
     */
    data class StandardArticle(
        val _commonData: Article2,
        val contentList: ImmutableList<SlideContent>,
        val hasMoreItems: Boolean = false,
        val betting: BettingDisclaimers? = null,
        val bettingAds: BettingAds = BettingAds(null, null, null)
    ) : ArticleContent(_commonData)

    data class SlideList(
        val _commonData: Article2,
        val contentList: ImmutableList<SlideContent>,
        val hasMoreItems: Boolean = false,
        val bettingTopBannerAdType: AdType2? = null
    ) : ArticleContent(_commonData)

    /**
     * Unlike the other two cases, this one has no defaults, so the caller must supply every value.
     */
    data class LiveArticle(
        val _commonData: Article2,
        val contentList: ImmutableList<SlideContent>,
        val liveBlogs: ImmutableList<ArticleLiveBlogItem>,
        val readFullArticleUrl: String?,
        val lastUpdateTime: String,
        val bettingTopBannerAdType: AdType2?
    ) : ArticleContent(_commonData) {
        /**
         * Derived at construction and kept out of data-class equality; it is true exactly when
         * readFullArticleUrl is non-null.
         */
        val hasReadFullArticleUrl = readFullArticleUrl != null
    }
}
