/*
 * Refreshes the trending feed for the view model's current edition and publishes the results into
 * view-model and feed state. Match counts and the banner are pushed only when the response carries
 * them. Each home-page element is mapped to at most one content block, and elements that map to
 * null are dropped. The whole list then replaces editionsList. The fetch result's error type
 * becomes the returned DataResult.Error; without one, the result is Success.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.flow.update

class LoadDataContinuation(
    private val viewModel: EditionViewModel
) {
    suspend fun invokeSuspend(): DataResult<Unit> {
        // The flag stays true for the whole fetch and mapping, and is cleared only after the list
        // is published and the error is extracted.
        viewModel.refreshing = true

        val edition: Edition = viewModel.currentEdition
        val result = viewModel.repository.fetchTrending(edition)
        // A failed fetch gives null here, so every later step treats it as "no home page" rather
        // than failing.
        val homePageResponse =
            result.dataOrNull() as GetTrendingQuery.HomePage?

        val feedState = viewModel.feedState

        val counts = homePageResponse?.matchesCountFragment?.counts
        // When the fragment or its counts are absent, the previous match counts stay untouched.
        if (counts != null) {
            feedState.matchesCount.update { MatchesCount(counts.total, counts.live) }
        }

        val bannerModel = homePageResponse?.banner?.toModel()
        // Likewise, a missing banner leaves the current banner in place instead of clearing it.
        if (bannerModel != null) {
            feedState.setBanner(bannerModel)
        }

        val userRepo = viewModel.userRepository

        val mapComponent = userRepo.elementMapper
        val dataOrNull = homePageResponse
        val editionsList: List<ContentBlock>

        // With no data or no elements the list becomes empty, so a failed refresh clears any
        // previously shown blocks.
        editionsList = if (dataOrNull != null && dataOrNull.elements.isNotEmpty()) {
            dataOrNull.elements
                .mapIndexedNotNull { index, element ->
                    val isFirstElement = index == 0

                    when (element) {
                        is GetTrendingQuery.CardGroupElement -> {
                            val cardGroup = element.cardGroup
                            // A card group with no cards yields no block.
                            if (cardGroup.cards.isEmpty()) return@mapIndexedNotNull null

                            // Branches follow the declaration order of the card group types
                            when (cardGroup.cardGroupType.ordinal) {

                                0, 1, 4, 7, 8, 10, 12, 13, 16, 19, 20, 21, 22, 23 -> null

                                // These group types map all their cards with the first card as
                                // hero and the rest as thumbnails.
                                2, 3, 5, 6, 9, 14, 15, 17, 18 -> {

                                    val coreComponents = cardGroup.cards.map { it.card }

                                    val content = mapComponent.cardsMapper.map(
                                        coreComponents,
                                        CardListMapper.Layout.FirstHeroRestThumbnail
                                    )

                                    // A group whose cards all map to nothing is dropped rather
                                    // than shown empty.
                                    if (content.isEmpty()) return@mapIndexedNotNull null

                                    val title = cardGroup.headline

                                    when {
                                        // For example, headline "Top" at index 2 gives a titled
                                        // block, while the same group at index 0, or one with a
                                        // null or empty headline, gives a NoTitleBlock.
                                        !title.isNullOrEmpty() && !isFirstElement -> {

                                            val moreDetails = cardGroup.link?.let { link ->
                                                // Branches follow the declaration order of the page types
                                                val type = when (link.pageType.ordinal) {
                                                    0, 1, 2, 3, 4, 5, 8, 9, 10, 14, 15, 17, 18, 19 -> null
                                                    6, 12 -> LinkType.Archive
                                                    7 -> LinkType.Competition
                                                    11 -> LinkType.Match
                                                    13 -> LinkType.Person
                                                    16 -> LinkType.Team
                                                    else -> throw NoWhenBranchMatchedException()
                                                }
                                                // A "more" link exists only when the group has a
                                                // link and its page type maps to a LinkType; for
                                                // example, ordinal 11 gives a Match link to that
                                                // link's id.
                                                type?.let { MoreDetails(title, PageId(link.id), type) }
                                            }

                                            // Breaking-news groups keep the title and content but
                                            // discard moreDetails.
                                            if (cardGroup.cardGroupType == CardGroupType.BREAKING_NEWS) {

                                                ContentBlock.BreakingNewsBlock(title, content)
                                            } else {
                                                ContentBlock.WithTitleBlock(
                                                    title,
                                                    content,
                                                    moreDetails,
                                                )
                                            }
                                        }

                                        else -> {
                                            ContentBlock.NoTitleBlock(content)
                                        }
                                    }
                                }



                                // A high-impact group shows only the first card whose highImpact
                                // section has a mobile image.
                                11 -> {

                                    val assetBucket = mapComponent.promoElement

                                    val cardGroupFirst = cardGroup.cards
                                        .firstOrNull { it.card.highImpact?.mobileImage != null }

                                    val cardVal = cardGroupFirst?.card?.let {
                                        // If the card already had an image, it is replaced by the
                                        // high-impact mobile image URL; if it had none, the image
                                        // stays null.
                                        it.copy(
                                            image =
                                                when {
                                                    it.image != null ->
                                                        CardFragment.Image(
                                                            CardImageFragment(it.highImpact?.mobileImage?.image?.url!!)
                                                        )

                                                    else -> null
                                                }
                                        )
                                    }

                                    val cardsToPass = kotlin.collections.a.c(cardVal)

                                    val bigMatch = assetBucket.session.map(
                                        cardsToPass,
                                        CardListMapper.Layout.FirstHeroRestThumbnail
                                    ).firstOrNull()

                                    // Only the first mapped item becomes the high-impact block; if
                                    // mapping yields nothing, the element is dropped.
                                    bigMatch?.let { ContentBlock.HighImpactBlock(it) }
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        is GetTrendingQuery.TickerElement -> {
                            val element = element.onTicker
                            // Ticker elements are mapped through ColorThemeMapper.
                            ColorThemeMapper.mapStyleGroup(element)
                        }

                        is GetTrendingQuery.PromoElement -> {
                            val element = element.onPromo
                            // Promo elements go through the user repository's element mapper.
                            mapComponent.mapComponent(element)
                        }

                        is GetTrendingQuery.OtherElement -> null
                    }
                }
        } else {
            emptyList()
        }

        // The list is published even when the fetch failed, so observers always see the outcome of
        // this refresh.
        viewModel.editionsList.update { editionsList }

        val error = errorType(result)

        viewModel.refreshing = false

        return when (error) {
            null -> DataResult.Success(Unit)
            else -> DataResult.Error(error)
        }
    }

    /**
     * Returns the error type only for DataResult.Error, and null for any other result, including
     * Success.
     */
    private fun errorType(data: DataResult<*>): DataErrorType? {
        if (data is DataResult.Error<*>) return data.getErrorType() as DataErrorType?
        return null
    }
}
