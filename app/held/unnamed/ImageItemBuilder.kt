/*
 * Turns a list of articles into feed sections with ads between them. The first five articles form
 * the top section: a hero card, then small image cards. Later articles go into sections of up to
 * ten: one hero, four small image cards, then text cards. An ad goes in front of every section
 * after the first. Its type and titles depend on its position, and useAlternateHeadlines picks
 * between the two headline sets. For example, 23 articles make sections of 5, 10 and 8, so the
 * result is section, list ad, section, grid ad, section.
 */
package unnamed

class ImageItemBuilder(
    val config: StateHolder2,
    val imageResolver: Network2,
) {
    fun buildItems(
        displayTitle: String?,
        articles: List<MatchCardData>,
        useAlternateHeadlines: Boolean,
    ): f3c<FeedItem2> {
        // With fewer than five articles the top section simply holds fewer cards. With no articles
        // it is an empty section, and it is still returned alone.
        val slot1Start = articles.take(5)
        val remainingNoTitle = articles.drop(5)

        // --- Generate Data Structure ---
        // 1. Slot 0 (Top Row)
        val slot0Chunk =
            FeedItem2.NoTitleSectionItem(
                slot1Start.mapIndexed { index, article ->
                    if (index == 0) {
                        article.toHeroItem()
                    } else {
                        CardItem.SmallImageCard(article)
                    }
                }.toItemList(),
            )

        // 2. Remaining Chunks - No title
        val remainingChunks =
            remainingNoTitle.windowed(10, 10, true)
                .map { chunk ->
                    FeedItem2.NoTitleSectionItem(
                        chunk.mapIndexed { index, article ->
                            if (index == 0) {
                                article.toHeroItem()
                            } else if (index in 1..4) {
                                CardItem.SmallImageCard(article)
                            } else {
                                CardItem.TextCard(article)
                            }
                        }.toItemList(),
                    )
                }

        // 3. Combine
        val allSections = (listOf(slot0Chunk) + remainingChunks).toItemList()

        // --- Inject Ads BETWEEN rows ---
        val itemsWithAds =
            allSections.flatMapIndexed { index, section ->
                if (index == 0) {
                    listOf(section)
                } else {
                    // Inject ad at the TOP of this section if it's not the first one
                    val adIndex = index - 1
                    val ad =
                        when (adIndex) {
                            0 -> {
                                AdType.PageTypeList(
                                    displayTitle = if (useAlternateHeadlines) config.source.alternateHeadline else config.source.defaultHeadline,
                                    adTitle = config.source.listSubtitleA,
                                    parentTitle = displayTitle,
                                )
                            }

                            1 -> {
                                AdType.PageTypeGrid(
                                    displayTitle = if (useAlternateHeadlines) config.source.alternateSubtitle else config.source.defaultSubtitle,
                                    parentTitle = displayTitle,
                                )
                            }

                            else -> {
                                AdType.PageTypeList(
                                    displayTitle = if (useAlternateHeadlines) config.source.alternateTitle else config.source.defaultTitle,
                                    adTitle = config.source.listSubtitleB,
                                    parentTitle = displayTitle,
                                )
                            }
                        }
                    listOf(FeedItem2.AdItem(ad), section)
                }
            }

        return itemsWithAds.toItemList()
    }

    fun MatchCardData.toHeroItem(): CardItem.HeroCard {
        // Strips the width parameter before asking for the hero-size image. With "?width=" the
        // whole query is cut, so "a.jpg?width=300&x=1" becomes "a.jpg". With "&width=" everything
        // from that point on is cut, so "a.jpg?x=1&width=300&y=2" becomes "a.jpg?x=1".
        var url = imageUrl.value
        // Drop the width parameter before asking for the hero-sized image
        if (url.contains("?width=")) {
            url = url.substringBefore('?')
        } else if (url.contains("&width=")) {
            url = url.substringBefore("&width=")
        }
        return CardItem.HeroCard(
            article = this.copy(imageUrl = imageResolver.resolveUrl(url, ImageSize.Hero)),
            expandState = ExpandState.StandardRoundedTopCorners,
        )
    }

    // Builds the list from the shared empty instance
    private fun <T> List<T>.toItemList(): f3c<T> {
        val builder = rhe.c.b()
        builder.addAll(this)
        return builder.build()
    }
}
