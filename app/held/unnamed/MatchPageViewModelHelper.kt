/*
 * Builds the tabs of a match page from a MatchInfo. Most build methods gather PageItems in a fresh
 * persistent list builder and may pass them through finalizeSections to insert extra items. They
 * then convert the list with sectionConverter and hand it to toSection, which returns null for an
 * empty list so the tab is dropped. collectSections runs any number of these builders with the
 * same MatchInfo and includeExtras flag. It keeps the non-null tabs in call order.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class MatchPageViewModelHelper(
    api: Api,
    policy: Policy,
    val matchRepository: MatchRepository,
    val localizer: ContentHolder,
    val clock: ScoreboardMapper,
    val scoreCounter: PlaceholderListBuilder,
    val templateResolver: TemplateResolver,
    dateTimeParser: DateTimeParser,
    legalLinksProvider: LegalLinksProvider,
) {

    /**
     * These helpers are created once per instance from the constructor arguments. timelineBuilder
     * supplies leading items, commentary mapping and special-item insertion for several tabs.
     */
    val timelineBuilder = SpecialItemsInserter(legalLinksProvider)
    val sectionConverter = SectionConverter(api, policy)
    val statsBuilder = StatsBuilder()
    val standingsBuilder = TeamFilterMapper(dateTimeParser)
    val lineupBuilder = PagerStateFactory()
    val matchInfoMapper = MatchInfoMapper()
    val sportsHelper = RowModelFactory()
    val itemFactory = MatchRowMapper()
    val commentsBuilder = MatchTitleMapper()

    /**
     * Returns null when commentary is hidden. An empty commentary falls back to a web widget item
     * built from the commentary template. A non-empty one yields an optional leading item, the
     * mapped commentary and a commentary legend.
     */
    fun buildCommentary(
        matchInfo: MatchInfo,
        includeExtras: Boolean,
    ): MatchPageTab? {
        val tabType = PageTabType.Commentary
        val items = persistentListOf<PageItem>().builder()
        val tab =
            if (matchInfo.isCommentaryHidden) {
                null
            } else {
                val commentary = matchInfo.commentary

                if (commentary.isEmpty()) {
                    val matchId = matchInfo.matchId
                    val resolver = templateResolver
                    val api = resolver.api
                    val template = api.enetTemplates.matchCommentary
                    val resolvedTemplate =
                        if (TemplateResolver.isSame(template, matchId)) {
                            null
                        } else {
                            val url = resolver.resolve(template, matchId)
                            val lightTemplates = api.enetTemplates
                            val darkTemplates = api.enetTemplates
                            // Both suffixes are kept with the resolved URL so applyTranslation can
                            // build the dark and light URLs.
                            ResolvedTemplate(url, lightTemplates.lightThemeSuffix, darkTemplates.darkThemeSuffix)
                        }
                    // The web commentary is only used when the match enables it
                    val widgetTemplate = if (matchInfo.showWidgetCommentary) resolvedTemplate else null

                    // applyTranslation passes the dark URL first and the light URL second to
                    // TwoStringConstructor. A null template gives no item, leaving the list empty.
                    val webItem =
                        applyTranslation(
                            widgetTemplate,
                            TwoStringConstructor,
                        )
                    if (webItem != null) {
                        items.add(webItem)
                    }
                } else {
                    val builder = this.timelineBuilder
                    val item = builder.createLeadingItem()

                    // The leading item is always created, then discarded when includeExtras is
                    // false.
                    val leadingItem = if (includeExtras) item else null
                    if (leadingItem != null) {
                        items.add(leadingItem)
                    }
                    val commentaryItems = builder.mapCommentary(commentary)
                    items.add(PageItem.Commentary(commentaryItems))
                    items.add(PageItem.Legend(LegendType.Commentary))
                }
                this.toSection(tabType, this.sectionConverter.convert(items.build()), matchInfo)
            }

        return tab
    }

    /**
     * The list always starts with exactly one comments item, so the tab is null only if
     * sectionConverter returns an empty list.
     */
    fun buildComments(matchInfo: MatchInfo): MatchPageTab? {
        val tabType = PageTabType.Comments
        val commentItems = persistentListOf<PageItem>(this.commentsBuilder.createCommentsItem(matchInfo))
        return this.toSection(tabType, this.sectionConverter.convert(commentItems), matchInfo)
    }

    /**
     * Uses the full event list rather than the second-period one. The legend is added only
     * together with the key events item.
     */
    fun buildKeyEvents(
        matchInfo: MatchInfo,
        includeExtras: Boolean,
    ): MatchPageTab? {
        val tabType = PageTabType.KeyEvents
        val items = persistentListOf<PageItem>().builder()
        buildShotSummary(
            matchInfo = matchInfo,
            period2Display = false,
        )?.let {
            items.add(it)
            items.add(PageItem.Legend(LegendType.KeyEvents))
        }
        // Passes flag1 false and index 2, where buildLineups keeps the default flag1 true and
        // passes index 1.
        val sectionItems =
            finalizeSections(
                items = items.build(),
                flag1 = false,
                index = 2,
                includeExtras = includeExtras,
            )

        return toSection(tabType, sectionConverter.convert(sectionItems), matchInfo)
    }

    /**
     * Lineups that are present but unconfirmed switch the tab type to ProbableLineups. Missing
     * lineups keep the Lineups type.
     */
    fun buildLineups(
        matchInfo: MatchInfo,
        includeExtras: Boolean,
    ): MatchPageTab? {
        val lineups = matchInfo.lineups
        val tabType = if (lineups != null && !lineups.isConfirmed) PageTabType.ProbableLineups else PageTabType.Lineups
        val items = persistentListOf<PageItem>().builder()
        
        val formation = matchInfo.formation
        val formationItem =
            // The formation is only shown when both teams are known and each side lists more than six players
            if (formation != null && matchInfo.homeTeam != null && matchInfo.awayTeam != null &&
                        matchInfo.formation!!.home.players.size > 6 &&
                        matchInfo.formation!!.away.players.size > 6) {
                PageItem.Formation(matchInfo.formation!!)
            } else {
                null
            }

        // Home and away items are built the same way and either may be null. The pair itself is
        // null when the match has no lineups.
        val pair: Pair<PageItem.Lineups?, PageItem.Lineups?>? =
            matchInfo.lineups?.let { teamLineups ->
                val homeTeam = matchInfo.homeTeam
                val homeLineup = teamLineups.home
                val isConfirmed = teamLineups.isConfirmed

                val homeItem = PagerStateFactory.createLineups(homeTeam, homeLineup, isConfirmed)
                val awayItem = PagerStateFactory.createLineups(matchInfo.awayTeam, teamLineups.away, teamLineups.isConfirmed)
                Pair(homeItem, awayItem)
            }

        val itemList =
            listOf<PageItem?>(
                formationItem,
                pair?.first,
                pair?.second,
            )

        // Items keep the order formation, home, away with nulls dropped. The legend is appended
        // only if at least one remains, so a formation alone gives two items.
        items.addAll(itemList.filterNotNull())
        if (items.isNotEmpty()) {
            items.add(PageItem.Legend(LegendType.Lineups))
        }

        val sectionItems =
            finalizeSections(
                items = items.build(),
                index = 1,
                includeExtras = includeExtras,
            )

        return this.toSection(tabType, this.sectionConverter.convert(sectionItems), matchInfo)
    }

    /**
     * The standings item is optional. Whether the tab exists depends on what finalizeSections and
     * sectionConverter return for the possibly empty list.
     */
    fun buildStandings(
        matchInfo: MatchInfo,
        includeExtras: Boolean,
    ): MatchPageTab? {
        val tabType = PageTabType.Standings
        val items = persistentListOf<PageItem>().builder()
        val standingsItem = this.standingsBuilder.createStandingsItem(matchInfo)
        if (standingsItem != null) {
            items.add(standingsItem)
        }

        val sectionItems = this.finalizeSections(
            items = items.build(),
            flag1 = false,
            index = 2,
            includeExtras = includeExtras,
        )

        return toSection(tabType, sectionConverter.convert(sectionItems), matchInfo)
    }

    /**
     * The leading item is added only before a non-null stats item and only when includeExtras is
     * true. So the builder never holds the leading item alone.
     */
    fun buildStats(
        matchInfo: MatchInfo,
        includeExtras: Boolean,
    ): MatchPageTab? {
        val tabType = PageTabType.Stats
        val items = persistentListOf<PageItem>().builder()
        val statsItem = StatsBuilder.createStatsItem(matchInfo, false)
        if (statsItem != null) {
            val item = this.timelineBuilder.createLeadingItem()

            val leadingItem = if (includeExtras) item else null
            if (leadingItem != null) {
                items.add(leadingItem)
            }
            items.add(statsItem)
        }

        return toSection(tabType, sectionConverter.convert(items.build()), matchInfo)
    }

    /**
     * Wraps non-empty section items in a tab with analytics data taken from the match: status,
     * both teams, competition and kick-off time.
     */
    fun toSection(
        tabType: PageTabType,
        sectionItems: ImmutableList<PageItem>,
        matchInfo: MatchInfo,
    ): MatchPageTab? {
        return if (!sectionItems.isEmpty()) {
            MatchPageTab(
                tabType,
                sectionItems,
                AnalyticsData(
                    tabType,
                    matchInfo.matchStatus,
                    matchInfo.homeTeam,
                    matchInfo.awayTeam,
                    matchInfo.competition,
                    matchInfo.kickOffTime,
                ),
            )
        } else {
            null
        }
    }


    /**
     * Calls each function in order with the same arguments. For example, three builders where the
     * second returns null yield two tabs in their original order.
     */
    fun collectSections(
        matchInfo: MatchInfo,
        includeExtras: Boolean,
        vararg functions: (MatchInfo, Boolean) -> MatchPageTab?,
    ): ImmutableList<MatchPageTab> {
        val list = ArrayList<MatchPageTab>()
        for (function in functions) {
            function(matchInfo, includeExtras)?.let { list.add(it) }
        }
        return list.toPersistentList()
    }

    /**
     * The first argument is the URL with the dark suffix applied by TemplateUrls.withSuffix. The
     * second is plain concatenation, so url "u" with light suffix "-l" gives "u-l".
     */
    fun applyTranslation(
        template: ResolvedTemplate?,
        function: (String, String) -> PageItem,
    ): PageItem? {
        return if (template != null) {
            function(
                TemplateUrls.withSuffix(template.url, template.darkThemeSuffix),
                template.url + template.lightThemeSuffix,
            )
        } else {
            null
        }
    }

    /**
     * Forwards the flags unchanged to timelineBuilder.insertSpecialItems. Omitted arguments
     * default to flag1 true, index 2 and the other two flags false.
     */
    fun finalizeSections(
        items: ImmutableList<PageItem>,
        flag1: Boolean = true,
        index: Int = 2,
        flag2: Boolean = false,
        flag3: Boolean = false,
        includeExtras: Boolean,
    ): ImmutableList<PageItem> {
        return timelineBuilder.insertSpecialItems(items, flag1, index, flag2, flag3, includeExtras)
    }


    /**
     * period2Display chooses which event list is displayed, but the shootout tally always reads
     * the full event list. Returns null when the chosen list is empty or either team is missing.
     */
    fun buildShotSummary(
        matchInfo: MatchInfo,
        period2Display: Boolean,
    ): PageItem.KeyEvents? {
        val events: ImmutableList<TimelineEvent> = if (period2Display) matchInfo.period2Events else matchInfo.events

        return if (!events.isEmpty() &&
            matchInfo.homeTeam != null &&
            matchInfo.awayTeam != null
        ) {
            val matchEvent = matchInfo.matchEvent
            val allEvents = matchInfo.events

            // A shootout panel is built for a penalty match event or any shootout penalty in the
            // events. A penalty event with no shootout events leaves both lists empty and the
            // score 0–0.
            val shootoutPenalties: ShootoutPenalties? =
                if (matchEvent is MatchEvent.PenaltyEvent ||
                    allEvents.any {
                        it is TimelineEvent.ShootoutPenalty
                    }
                ) {
                    val home = mutableListOf<PenaltyOutcome>()
                    val away = mutableListOf<PenaltyOutcome>()

                    // Each shootout penalty becomes Scored, Missed or Saved and is appended to its
                    // team's list in event order.
                    allEvents
                        .filterIsInstance<TimelineEvent.ShootoutPenalty>()
                        .forEach { penalty ->
                            when (penalty) {
                                is TimelineEvent.PenaltyScored -> PenaltyOutcome.Scored
                                is TimelineEvent.PenaltyMissed -> PenaltyOutcome.Missed
                                is TimelineEvent.PenaltySaved -> PenaltyOutcome.Saved
                            }.let { outcome ->
                                when (penalty.data.team) {
                                    MatchTeam.Home -> home.add(outcome)
                                    MatchTeam.Away -> away.add(outcome)
                                }
                            }
                        }

                    // Only scored outcomes count. Home [Scored, Missed, Scored] against away
                    // [Saved, Scored] gives 2–1.
                    val score = Score(
                        home.count { it == PenaltyOutcome.Scored },
                        away.count { it == PenaltyOutcome.Scored },
                    )

                    // Each side's placeholders are built from its own outcomes first and the
                    // opponent's second, so the arguments are swapped for away.
                    val homePlaceholders = PlaceholderListBuilder.buildPlaceholderList(home, away)
                    val awayPlaceholders = PlaceholderListBuilder.buildPlaceholderList(away, home)
                    ShootoutPenalties(score, homePlaceholders, awayPlaceholders)
                } else {
                    null
                }

            PageItem.KeyEvents(
                events = events,
                shootoutPenalties = shootoutPenalties,
                homeTeam = matchInfo.homeTeam,
                awayTeam = matchInfo.awayTeam,
                period2Display = period2Display,
            )
        } else {
            null
        }
    }
}
