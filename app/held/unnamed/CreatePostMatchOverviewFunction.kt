/*
 * Builds the post-match Overview tab for a match page as a two-argument function bound to a
 * MatchPageViewModelHelper. invoke asks the helper's builders for candidate sections and drops the
 * ones that come back null. It then runs the rest through finalizeSections, with settings chosen
 * by how many sections are left. Last, it converts the finalized list and wraps it as an Overview
 * tab with toSection. Apart from the helper it holds no state, so each call works only from the
 * data it is given.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.collections.immutable.toPersistentList
import unnamed.MatchPageSection.BettingOffers
import unnamed.MatchPageSection.Skeleton

class CreatePostMatchOverviewFunction(
    private val helper: MatchPageViewModelHelper
) : FunctionReferenceImpl(
    2,
    helper,
    MatchPageViewModelHelper::class.java,
    "createPostMatchOverview",
    "createPostMatchOverview(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
    0
), Function2<MatchPageData, Boolean, MatchPageTab> {
    override fun invoke(
        matchPageData: MatchPageData,
        hideAdSpace: Boolean
    ): MatchPageTab {
        val receiver = helper
        val tabType = PageTabType.Overview
        val shotsSection = receiver.buildShotSummary(matchPageData, true)
        val rowModelFactory = receiver.rowModelFactory
        // listOfNotNull removes absent sections, so the count checked below covers only the
        // sections that are present. The argument order sets the order of the entries.
        val items = listOfNotNull(
            shotsSection,

            rowModelFactory.createRow(matchPageData.homeTeam, matchPageData.awayTeam, matchPageData.extras),
            receiver.statsBuilder.buildKeyEvents(matchPageData, true),
            matchPageData.bettingOffer?.let { BettingOffers(it) },
            receiver.standingsBuilder.buildStandings(matchPageData),
            receiver.commentaryBuilder.buildCommentary(matchPageData, true),
            receiver.matchRowMapper.toMatchRow(matchPageData, true),
            if (matchPageData.isLoading()) {
                // The skeleton placeholder goes last, and only while the data is still loading.
                Skeleton
            } else {
                null
            }
        )
        val entries = items.toPersistentList()
        // With 6 or more sections, finalizing starts at index 1, appends a spacer and allows at
        // most 5 consecutive MPUs. With fewer, it starts at index 2 with no spacer and a limit of
        // 13. For example, if all eight candidates are present the first branch runs; if only
        // three are, the second does.
        val finalizedEntries = if (entries.size >= 6) {
            receiver.finalizeSections(
                entries = entries,
                index = 1,
                hideFirstSection = false,
                shouldAppendSpacer = true,
                hideAdSpace = hideAdSpace,
                maxConsecutiveMpus = 5
            )
        } else {
            receiver.finalizeSections(
                entries = entries,
                index = 2,
                hideFirstSection = false,
                shouldAppendSpacer = false,
                hideAdSpace = hideAdSpace,
                maxConsecutiveMpus = 13
            )
        }

        return receiver.toSection(
            tabType,
            receiver.sectionConverter.convert(finalizedEntries),
            matchPageData
        )
    }
}
