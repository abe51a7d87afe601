/*
 * Builds the feed from content blocks, an optional big match block and optional feedback. Card and
 * grid ad blocks go into the block list first, each block is then mapped to feed items, and an
 * inline ad card is added to the first large no-title section. The remaining inserts edit one
 * mutable list in a set order: matches count, big match, newsletter, feedback, then the ticker
 * move. Each index is found after the earlier inserts, so changing that order shifts positions.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

class TrendingItemsCombineCoroutine(
    private val dependencies: ViewModelDependencies
) {
    suspend operator fun invoke(triple: Triple<List<ContentBlock>, BigMatchBlock?, NewsFeedback?>): ImmutableList<FeedItem> {
        val (blocks, bigMatchBlock, feedback) = triple
        // Empty input returns an empty list at once, so feedback and a big match block are dropped
        // too.
        if (blocks.isEmpty()) return persistentListOf()
        val ads = dependencies.ads
        val contentBlocks = blocks.toMutableList()
        // True when any block is a high impact block.
        val index = contentBlocks
            .takeIf { it.isNotEmpty() }
            ?.any { it is ContentBlock.HighImpactBlock } == true

        // 2, or 3 when the list holds a high impact block
        var index1 = 2 + if (index) 1 else 0
        // The ad goes in only when the list is longer than the index, so never at the end. With 3
        // blocks and no high impact block it lands at 2; with 2 blocks it is skipped.
        if (contentBlocks.size > index1) {
            contentBlocks.add(
                index = index1,
                element = ContentBlock.AdBlock(
                    PlaceholderCard(
                        ads.config.tabletBannerLeftAid,
                        ads.config.tabletBannerRightAid,
                        ads.type.name
                    )
                )
            )
        }
        // the grid ad goes two positions after the card ad
        index1 += 2
        // Checked on the list that already holds the card ad. With 3 original blocks the size is 4
        // after the card ad, which is not above 4, so no grid ad is added.
        if (contentBlocks.size > index1) {
            contentBlocks.add(
                index = index1,
                element = ContentBlock.AdBlock(
                    PlaceholderGrid(
                        ads.config.squareHomeLeftAid,
                        ads.type.name,
                    )
                )
            )
        }
        // Set after the first section of either kind, so only a no-title block ahead of every
        // section is mapped with mapFirstCards.
        var itemAddedFlag = false
        val placeholderHelper = dependencies.placeholderHelper
        // Blocks are mapped in list order, which the flag above relies on. The helper mappings
        // return lists that are spliced in flat.
        val feedItems = contentBlocks.toList().flatMap { block ->
            when (block) {
                is ContentBlock.HighImpactBlock -> listOf(FeedItem.HighImpactCardItem(block.card))
                is ContentBlock.BreakingNewsBlock -> placeholderHelper.mapBreakingNews(block)
                is ContentBlock.TickerBlock -> placeholderHelper.mapTicker(block)
                is ContentBlock.VideosBlock -> placeholderHelper.mapVideos(block)
                is ContentBlock.NoTitleBlock -> {
                    val horizontalCards = if (!itemAddedFlag) {
                        placeholderHelper.mapFirstCards(block.cards, false)
                    } else {
                        placeholderHelper.mapCards(block.cards, false)
                    }
                    itemAddedFlag = true
                    listOf(
                        FeedItem.NoTitleSectionItem(
                            horizontalCards
                        )
                    )
                }

                is ContentBlock.WithTitleBlock -> {
                    val horizontalCards = persistentListOf<CardItem>().builder().apply {
                        addAll(placeholderHelper.mapCards(block.cards, true))
                        block.moreDetails?.let { add(CardItem.MoreButton(it)) }
                    }.build()
                    itemAddedFlag = true
                    listOf(
                        FeedItem.TitleSectionItem(
                            horizontalLines = horizontalCards,
                            title = block.title,
                            details = block.moreDetails,
                        )
                    )
                }

                is ContentBlock.AdBlock -> listOf(FeedItem.AdItem(block.type))
                is ContentBlock.PromoBlock -> listOf(block.promoWidget)
            }
        }.toPersistentList()
        // insert an ad card into the first no-title section when it has more than three cards
        val noTitleIndex1 = feedItems.indexOfFirst { it is FeedItem.NoTitleSectionItem }
        val feedItemsWithAd = feedItems.toMutableList().apply {
            // getOrNull turns the -1 from a missing section into null, which leaves the list
            // unchanged.
            val feedItemNoTitle = getOrNull(noTitleIndex1) as? FeedItem.NoTitleSectionItem
            // The ad goes to position 3, after the third card, so a section of 5 cards becomes 6
            // with the ad fourth. Sections of 3 or fewer cards get no ad.
            if (feedItemNoTitle != null && feedItemNoTitle.items.size > 3) {
                this[noTitleIndex1] = FeedItem.NoTitleSectionItem(
                    feedItemNoTitle.items.builder().apply {
                        add(
                            3,
                            CardItem.Ad(
                                PlaceholderCard(
                                    ads.config.inlineBannerLeftAid,
                                    ads.config.inlineBannerRightAid,
                                    ads.type.name
                                )
                            )
                        )
                    }.build()
                )
            }
        }

        val feedItemDiff = feedItemsWithAd.toMutableList()
        (
                feedItemDiff.indexOfFirst { it is FeedItem.BreakingNewsItem }.takeIf { it != -1 }
                    ?: feedItemDiff.indexOfFirst {
                        it == feedItemDiff.filterIsInstance<FeedItem.AdItem>().firstOrNull()
                    }.takeIf { it != -1 }
                )?.let {
                // Inserted at the found index, so the matches count sits right before the first
                // breaking news item, or else before the first ad item. With neither present, it
                // is not added.
                feedItemDiff.add(
                    index = it,
                    element = FeedItem.MatchesCountItem,
                )
            }
        if (bigMatchBlock != null) {
            val index = feedItemDiff
                .indexOfFirst { it is FeedItem.HighImpactCardItem }
            // +1 to place the BigMatchItem after the high impact card, or at the top when there is none
            feedItemDiff.add(index + 1, FeedItem.BigMatchItem)
        }

        dependencies.config.newsletterConfig
            ?.let { schema ->
                val edition = dependencies.editions.state.value.edition
                // This only sets a field of the item; it does not decide whether the item is
                // shown.
                val isGdprCompliant = schema.gdprEditions.contains(edition.id)
                // Same anchor search as above, redone after the earlier inserts. With the matches
                // count at 2, the breaking news sits at 3, so the newsletter lands at 4.
                val possibleIndex1 = (
                        feedItemDiff.indexOfFirst { it is FeedItem.BreakingNewsItem }
                            .takeIf { it != -1 }
                            ?: feedItemDiff.indexOfFirst {
                                it == feedItemDiff.filterIsInstance<FeedItem.AdItem>().firstOrNull()
                            }.takeIf { it != -1 }
                        )
                val feeling = edition.let {
                    // An empty allowed list admits every edition.
                    schema.allowedEditions.contains(it.id) || schema.allowedEditions.isEmpty()
                }
                if (feeling) {
                    // Without a breaking news or ad item the newsletter is skipped, even when the
                    // edition is allowed.
                    if (possibleIndex1 != null) {
                        feedItemDiff.add(
                            index = possibleIndex1 + 1,
                            element = FeedItem.NewsletterItem(
                                title = schema.title,
                                description = schema.subtitle,
                                imageUrl = ImageUrl(schema.imageURL),
                                privacyPolicyLabel = schema.privacyPolicyLabel,
                                additionalMarketingMailingLabel = schema.additionalMarketingMailingLabel,
                                isGdprCompliant = isGdprCompliant
                            )
                        )
                    }
                }
            }

        if (feedback != null) {
            // Feedback is first at this point. Moving the ticker below can push it to second when
            // there is no high impact card.
            feedItemDiff.add(
                0,
                FeedItem.FeedbackItem(feedback),
            )
        }

        // move the ticker right under the high impact card, or to the top when there is none
        val tickerItem = feedItemDiff.firstOrNull { it is FeedItem.TickerItem }
        // Every ticker item is removed, but only the first one is put back.
        if (tickerItem != null) {
            // the ticker is removed first so that the index below is taken without it
            feedItemDiff.removeAll { it is FeedItem.TickerItem }
            val feedItemIndex =
                feedItemDiff.indexOfFirst { it is FeedItem.HighImpactCardItem }
                    .takeIf { it != -1 }
            // With feedback at 0 and the high impact card at 1 once tickers are removed, the
            // ticker goes to 2.
            feedItemDiff.add(feedItemIndex?.plus(1) ?: 0, element = tickerItem)
        }

        return feedItemDiff.toImmutableList()
    }
}
