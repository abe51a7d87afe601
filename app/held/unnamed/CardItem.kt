/*
 * Defines the closed set of card kinds a list can show; every kind except Ad and MoreButton
 * exposes its article through ArticleCardHolder, and TwoCards reports its first card there.
 */
package unnamed

sealed class CardItem {
    data class MediumImageCard(override val articleCard: MatchCardData) : CardItem(), ArticleCardHolder

    data class Ad(val type: AdType2.PageTypeList) : CardItem()
    data class SmallImageCard(override val articleCard: MatchCardData) : CardItem(), ArticleCardHolder

    data class TextCard(override val articleCard: MatchCardData) : CardItem(), ArticleCardHolder

    data class HeroCard(override val articleCard: MatchCardData, val type: ExpandState) : CardItem(), ArticleCardHolder

    data class MoreButton(val moreDetails: MoreDetails) : CardItem()
    data class TwoCards(override val articleCard: MatchCardData, val secondArticleCard: MatchCardData) : CardItem(), ArticleCardHolder

}
