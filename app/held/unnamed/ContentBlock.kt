/*
 * Sealed set of block variants a content feed can hold; each variant is a data class compared by
 * its fields, except Videos, which carries nothing and equals any other Videos instance.
 */
package unnamed

/**
 * High-level content block types.
 */
sealed class ContentBlock {
    data class WithTitle(val title: String, val cards: List<MatchCardData>, val moreDetails: MoreDetails?) : ContentBlock()
    data class NoTitle(val cards: List<MatchCardData>) : ContentBlock()
    data class HighImpact(val card: MatchCardData) : ContentBlock()
    /**
     * BreakingNews keeps a title and cards but, unlike WithTitle, has no more-details link.
     */
    data class BreakingNews(val title: String, val cards: List<MatchCardData>) : ContentBlock()

    // Carries no data: all instances are equal and share one hash code.
    class Videos : ContentBlock() {
        override fun equals(other: Any?): Boolean = this === other || other is Videos

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Videos(title=null, cards=null, uuid=null)"
    }

    data class Ad(val type: AdType2) : ContentBlock()
    data class Promo(val promoWidget: FeedItem2.PromoWidgetItem) : ContentBlock()
    data class Ticker(val title: String, val text: String, val url: String) : ContentBlock()
}
