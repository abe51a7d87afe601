/*
 * Assembles feed item lists for a section. buildItems wraps section items and teams around ad
 * slots, and withSeparators spaces ads through a filtered feed. Both take ad credentials from
 * advertFactory, and companion helpers cap team lists and decide whether a tab is created. The
 * helper objects are built once, from the constructor arguments, when the builder is created.
 */
package unnamed

internal class SectionBuilder(
    remoteConfig: RemoteConfig,
    dateTimeParser: DateTimeParser,
    val config: SectionConfig,
    val shopTabPathProvider: OrderHolder,
) {
    /**
     * Supplies ad credentials: tertiary for leading ads, quaternary for the banner and the second
     * separator, and secondary for the third separator.
     */
    val advertFactory = SettingsCredentialReader(remoteConfig)
    val competitionMapper = SourceMapper(dateTimeParser)
    val filterFactory = StateStore()
    val sortingState = FilterState()
    val listItemMapper = MatchRowMapper()
    val competitionComparator = CompetitionSort(SortOrder.Competition)

    /**
     * Builds a leading ad, then the [items] (with a banner inserted before the third one)
     * passed through [factory], then the first 24 [teams].
     *
     * @param items The section items to be wrapped by [factory].
     * @param teams The teams appended after the items.
     */
    fun <T : TeamOrPlayerItem> buildItems(
        items: List<SectionItem<out T>>,
        teams: ImmutableList<SportsDataTeam>,
        factory: (ImmutableList<SectionItem<out T>>) -> FeedItem,
    ): ImmutableList<FeedItem> {
        return buildImmutableList {
            // With no items the result is empty; neither the ad nor the teams are added, even if
            // teams is not empty.
            if (items.isNotEmpty()) {
                add(
                    FeedItem.Ad(advertFactory.getTertiaryCredentials())
                )
                add(
                    factory(
                        buildImmutableList {
                            // The banner goes before the item at index 2, so items a, b, c become
                            // a, b, banner, c; with fewer than three items no banner is added.
                            items.forEachIndexed { index, item ->
                                if (index == 2) {
                                    add(
                                        SectionItem.Banner(
                                            credentials = advertFactory.getQuaternaryCredentials(),
                                        )
                                    )
                                }
                                add(item)
                            }
                        }
                    )
                )
                // showAll is true, so at most the first 24 teams are kept.
                add(teams.wrapList(showAll = true))
            }
        }
    }

    /**
     * Inserts ads before the first, third and fifth items.
     */
    fun withSeparators(items: ImmutableList<FeedItem>): ImmutableList<FeedItem> = buildImmutableList {
        // Indexes count the selected items; for selected items a to e the output is tertiary ad,
        // a, b, quaternary ad, c, d, secondary ad, e.
        ItemFilters.select(items).forEachIndexed { index, item ->
            when (index) {
                0 -> add(
                    FeedItem.Ad(advertFactory.getTertiaryCredentials())
                )
                2 -> {
                    if (size != 4) {
                        add(
                            FeedItem.Ad(advertFactory.getQuaternaryCredentials())
                        )
                    }
                }
                4 -> {
                    if (size != 7) {
                        add(
                            FeedItem.Ad(advertFactory.getSecondaryCredentials())
                        )
                    }
                }
            }
            add(item)
        }
    }

    companion object {
        /**
         * With showAll true only the first 24 teams are kept; with false the whole list is copied.
         */
        fun List<SportsDataTeam>.wrapList(showAll: Boolean) =
            FeedItem.MoreFromTeam(
                teams = (if (showAll) take(24) else this).toImmutableList(),
                showAll = showAll,
            )

        /**
         * Returns a [TabData] for [eventsList] if filtering it leaves any items, otherwise `null`.
         */
        fun createIfNotEmpty(
            matchStatus: MatchListFilter,
            eventsList: ImmutableList<Any>,
        ): TabData? =
            if (ItemFilters.filter(eventsList, ItemPredicate(3)).isNotEmpty()) {
                // The tab keeps the unfiltered eventsList; the ItemPredicate(3) filter only
                // decides whether a tab exists.
                TabData(matchStatus, eventsList)
            } else {
                null
            }
    }
}
