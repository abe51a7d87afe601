/*
 * Models each kind of entry a feed can show as one subtype of a sealed class, so a when over
 * FeedItem2 can cover every case without an else branch. Fixed entries such as the paging states
 * are data objects, and content entries are data classes that carry their own fields. The two
 * section types hand out their card list through ScreenStateProvider, and HighImpactCard exposes
 * its card through ArticleCardHolder.
 */
package unnamed

import android.os.Parcelable
import com.nornera.mobile.kmm.core.common.model.common.ColorHex
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.parcelize.Parcelize

sealed class FeedItem2 {
    /**
     * The override returns the same bare object name that a data object prints by default, so logs
     * show exactly this text.
     */
    data object MatchesCountWidget : FeedItem2() {
        override fun toString(): String = "MatchesCountWidget"
    }

    data object BigMatch : FeedItem2() {
        override fun toString(): String = "BigMatch"
    }

    data class BreakingNewsWidget(
        val title: String,
        val cards: ImmutableList<ImmutableList<MatchCardData>>
    ) : FeedItem2()

    data class Ad(val type: AdType2) : FeedItem2()

    data object PagingLoading : FeedItem2() {
        override fun toString(): String = "PagingLoading"
    }

    data object PagingError : FeedItem2() {
        override fun toString(): String = "PagingError"
    }

    data class TitleSection(
        val items: PersistentList<CardItem>,
        val title: String,
        val moreDetails: MoreDetails?
    ) : FeedItem2(), ScreenStateProvider {
        /**
         * Returns the items list itself as the UI state, so both section types expose their cards
         * the same way, whether or not they have a title.
         */
        override fun getUiState(): PersistentList<CardItem> = items
    }

    data class NoTitleSection(val items: PersistentList<CardItem>) : FeedItem2(), ScreenStateProvider {
        override fun getUiState(): PersistentList<CardItem> = items
    }

    @Parcelize
    data class Feedback(val widget: FeedbackWidget) : FeedItem2(), Parcelable

    // Cannot be instantiated: the constructor always throws.
    class VideosSection : FeedItem2() {
        init {
            throw NullPointerException()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is VideosSection
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "VideosSection(uuid=null, title=null, items=null)"
    }

    data class Ticker(
        val title: String,
        val text: String,
        val url: String
    ) : FeedItem2()

    /**
     * articleCard is declared with override, so the constructor property alone satisfies
     * ArticleCardHolder.
     */
    data class HighImpactCard(override val articleCard: MatchCardData) : FeedItem2(), ArticleCardHolder

    data class PromoWidget(
        val logo: SizedImageSource?,
        val text: Text,
        val background: Background,
        val cta: Cta
    ) : FeedItem2() {
        /**
         * Text, Background and Cta each pair content with its colours: every colour is required,
         * while the logo and background image may be null.
         */
        data class Text(val value: String, val color: ColorHex)
        data class Background(val image: SizedImageSource?, val color: ColorHex)
        data class Cta(val text: String, val textColor: ColorHex, val backgroundColor: ColorHex, val url: String)
    }

    data class Newsletter(
        val title: String,
        val subtitle: String,
        val image: ImageUrl,
        val privacyPolicyLabel: String,
        val additionalMarketingLabel: String,
        val shouldDisplaySecondaryTick: Boolean,
    ) : FeedItem2()
}
