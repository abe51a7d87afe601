/*
 * Rebuilds the item list of a successful match list result and returns any other result unchanged.
 * Matches are flagged as sticky, linked or featured, and linked or sticky ones are also copied,
 * sorted and appended with an Empty marker. The list is then cut into ranges starting at each
 * Empty or Competition marker. Those ranges are ordered using matchResultAdapted, and the feedback
 * widget goes last. A final pass adds the banner, endpoint items chosen by a running score, and
 * the edition's betting header and footer.
 */
package unnamed

/**
 * Adds optional items to a successful match list result.
 * Copies linked and sticky matches into an extra section at the end.
 * Orders the sections and appends the feedback widget.
 * Adds the betting banner, header and footer and the endpoint items.
 */
class AddOptionalItemsFunction(private val screen: SportsDataScreen) : (
    MatchListResult,
    List<MatchCard>,
    List<MatchCard>,
    List<BettingOrAdItem>,
    FeedbackWidget?,
    Continuation2
) -> MatchListResult {

    override fun invoke(
        state: MatchListResult,
        linkedMatches: List<MatchCard>,
        unlinkedMatches: List<MatchCard>,
        matchResultAdapted: List<BettingOrAdItem>,
        feedbackWidget: FeedbackWidget?,
        token : Continuation2
    ): MatchListResult {
        if (state !is MatchListResult.Success) {
            return state
        }

        // 1. Detect & sort linked & sticky matches
        val linkedAndFeaturedMatches = mutableListOf<BettingOrAdItem.Match>()
        val itemsWithFeatured =
            state.items
                .map {
                    if (it is BettingOrAdItem.Match) {
                        val featured = isFeatured(it.match, unlinkedMatches, linkedMatches)
                        val linked = isLinked(it.match, unlinkedMatches)
                        val m = it.copy(
                            sticky = containsUuid(linkedMatches, it.match.uuid),
                            isSection = false,
                            featured = featured,
                            linked = linked
                        )
                        // A match counts as sticky when its uuid is in linkedMatches. Only linked
                        // or sticky matches get a second copy, marked as a section, while the
                        // original keeps its place with isSection false.
                        if (m.linked || m.sticky) {
                            linkedAndFeaturedMatches += m.copy(isSection = true)
                        }
                        m
                    } else {
                        it
                    }
                }.let {
                    // The copies are sorted with ItemComparator and followed by an Empty marker,
                    // then added after all original items.
                    if (linkedAndFeaturedMatches.isNotEmpty()) {
                        val sortedLinkedAndFeaturedMatches =
                            linkedAndFeaturedMatches
                                .sortedWith(ItemComparator())
                                .let { it + BettingOrAdItem.Empty }

                        it + sortedLinkedAndFeaturedMatches
                    } else {
                        it
                    }
                }

        // 2. Split into sections, sort them and append the feedback widget
        val sortedItems =
            itemsWithFeatured
                .withIndex()
                .filter { it.value is BettingOrAdItem.Empty || it.value is BettingOrAdItem.Competition }
                .map { it.index }
                .let { sections ->

                    val lastIndex = itemsWithFeatured.size
                    // Each marker index becomes a range ending at the next marker or the list end.
                    // With markers at 0, 3 and 7 in 9 items, the ranges are 0..3, 3..7 and 7..9.
                    // Items before the first marker fall in no range and are dropped.
                    sections.mapIndexed { idx, start ->
                        start to (sections.getOrNull(idx + 1) ?: lastIndex)
                    }
                }.map { (start, end) ->
                    itemsWithFeatured.subList(start, end)
                }.sortedWith(ItemOrderComparator(matchResultAdapted))
                .flatten()
                .plus(mutableListOf<BettingOrAdItem>().apply { feedbackWidget?.let { add(0, BettingOrAdItem.Feedback(it)) } })

        // 3. Add betting banner & header & footer & endpoint items
        return run {
            var score = 0f

            // Falls back to a uuid built from an empty string when the original items hold no
            // Competition.
            val competitionUuid =
                state.items.firstNotNullOfOrNull { (it as? BettingOrAdItem.Competition)?.competition?.uuid }
                    ?: CompetitionUuid("")
            val bettingBanner =
                screen.dataSource.getBettingBanner(
                    competitionUuid = competitionUuid,
                    dateComponents = state.date.toDateComponents(),
                    commercialInfo = state.commercialInfo
                )
            val config = screen.config

            val items = mutableListOf<BettingOrAdItem>().apply {
                bettingBanner?.let {
                    add(0, BettingOrAdItem.BettingBanner(it))
                }

                if (sortedItems.isNotEmpty()) {
                    // The override endpoint needs both shown items and an enabled tracker. It
                    // lands after the banner, ahead of every sorted item.
                    config.overrideEndpoint?.takeIf { config.tracker.isEnabled() }?.let { add(it) }
                }
            }

            var firstParameterAdServer = false
            var secondParameterAdServer = false
            sortedItems.forEachIndexed { index, it ->
                score += when (it) {
                    is BettingOrAdItem.Match -> 1f
                    is BettingOrAdItem.Competition -> 0.8f
                    BettingOrAdItem.Empty -> 0.8f
                    is BettingOrAdItem.Round -> 0.4f
                    else -> 0f
                }
                // Endpoints are inserted only where the next item is a Competition. The score
                // carries over until a threshold is met. For example, a Competition (0.8) followed
                // by seven Matches (7.0) reaches 7.8, so baseEndpoint goes after the seventh match
                // if a Competition follows.
                val competition = sortedItems.getOrNull(index + 1) is BettingOrAdItem.Competition
                items.add(it)
                if (competition) {
                    if (!firstParameterAdServer && score >= 7) {
                        items.add(config.baseEndpoint)
                        score = 0f
                        firstParameterAdServer = true
                    } else if (firstParameterAdServer && score >= 10) {
                        // After the first endpoint the threshold is 10. The first time it is
                        // reached, any betting details and fallbackEndpoint are added, and each
                        // later time cdnEndpoint is added.
                        if (!secondParameterAdServer) {
                            val details = state.betting?.details
                            if (details != null) {
                                items.add(details)
                            }
                            items.add(config.fallbackEndpoint)
                            secondParameterAdServer = true
                        } else {
                            items.add(config.cdnEndpoint)
                        }
                        score = 0f
                    }
                }
            }
            val edition = config.logger.state().value.edition.code
            val betting = config.settings.bettingConfig().editions.firstOrNull { it.code == edition }
            betting?.let {

                // The header goes to index 0, ahead of the banner, and the footer goes after the
                // feedback widget. Neither is added when no edition matches the logger's code.
                items.add(0, BettingOrAdItem.BettingHeader(it.textHeader))
                items.add(BettingOrAdItem.BettingFooter(it.textFooter))
            }

            state.copy(items = items)
        }
    }
}
