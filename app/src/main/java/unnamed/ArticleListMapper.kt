package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Lays out a list of articles: with [Layout.FirstHeroRestThumbnail] the first is the hero, the rest thumbnails. */
class ArticleListMapper {
    enum class Layout { FirstHeroRestThumbnail }

    data class Item(val article: CardFragment, val hero: Boolean)

    fun map(articles: List<CardFragment>, layout: Layout): ImmutableList<Item> =
        articles.mapIndexed { index, article -> Item(article, layout == Layout.FirstHeroRestThumbnail && index == 0) }.toImmutableList()
}
