package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The data every article variant shares (ArticleContent's commonData). */
data class Article2(
    val layout: ArticleType,
    val articleId: ContentId,
    val title: String,
    val url: String,
    val adSlots: List<String>,
    val theme: String?,
    val bettingBanner: String?,
    val category: String,
    val isSponsored: Boolean,
    val author: AuthorFragment?,
    val bettingAdType: AdType2?,
    val bettingBottomAdType: AdType2?,
    val subtitle: String?,
    val publishTime: String,
    val image: ArticleMediaFragment?,
    val tags: List<ExtraFields>,
    val commentsThreadId: String = "",
    val commentsAllowed: Boolean = false,
)

/** One part of an article's body: an HTML fragment (the body is cut at its mobile advert placeholders). */
sealed class SlideContent {
    data class Slide(val body: String) : SlideContent()
}

/** The betting ad slots of a standard article (top, middle, bottom); none is set in this build. */
data class BettingAds(val top: AdType2?, val middle: AdType2?, val bottom: AdType2?)

/** An ad placement type: its ad unit (primaryText), content URL (secondaryText) and bidding slot (tertiaryText). */
sealed class AdType2 {
    abstract val primaryText: String
    abstract val secondaryText: String?
    abstract val tertiaryText: String?

    data class BottomBanner(override val primaryText: String, override val secondaryText: String? = null, override val tertiaryText: String? = null) : AdType2()
    data class PageTypeList(override val primaryText: String, override val secondaryText: String? = null, override val tertiaryText: String? = null) : AdType2()
    data class PageTypeGrid(override val primaryText: String, override val tertiaryText: String? = null) : AdType2() {
        override val secondaryText: String? get() = null
    }
}

/** An image with its credit line. */
data class ImageWithCopyright(val url: String, val copyright: String? = null)

/** What the article page's content calls back (ArticleDetailsPageActions): a card tapped, a link tapped. */
class ArticleCallbacks(val onMatchCardClick: (MatchCardData) -> Unit, val onLinkClick: (String) -> Unit)

/** Marker of the error kinds a [DataResult] carries. */
interface ErrorType

/** Why a fetch gave no data. */
enum class FetchError : ErrorType { NoData }

/** Stores a loaded article as the page view model's state. */
class EditionLoadedHandler(private val viewModel: EditionViewModel2) : (ArticleContent) -> Unit {
    override fun invoke(article: ArticleContent) {
        viewModel.tabState.value = PageLoadState.Loaded(article)
    }
}

/** The article currently shown (the one its page hands over once loaded). */
class MatchRepositoryHolder {
    private val current = MutableStateFlow<ArticleContent?>(null)
    val article: StateFlow<ArticleContent?> = current

    fun setArticle(article: ArticleContent) {
        current.value = article
    }
}
