/*
 * Builds the Overview tab for a live match from one MatchPageData. Helper mappers each turn the
 * data into an optional page item, and the present items are collected in a fixed order. That list
 * then goes through finalizeSections and the section converter, and createTab wraps it with the
 * tab type.
 */
package unnamed

class LiveMatchOverviewFunction(
    private val receiver: MatchPageViewModelHelper,
) : (MatchPageData, Boolean) -> MatchPageTab {
    override fun invoke(matchInfo: MatchPageData, flag: Boolean): MatchPageTab {
        val type = PageTabType.Overview
        val livescore = receiver.createLivescoreItem(matchInfo, true)
        val eventItems = receiver.eventItemsMapper.map(matchInfo, true)
        val tabPictures = matchInfo.bettingOffer
        // Betting offers appear only when the match data carries an offer.
        val bettingOffers = if (tabPictures != null) PageItem.BettingOffers(tabPictures) else null
        val captainsStanding = receiver.standingsBuilder.build(matchInfo)
        val preMatch = matchInfo.teamForm
        val awayIncidents = receiver.clock.create(matchInfo.homeTeam, matchInfo.matchStatus, preMatch?.home)
        val homeIncidents = receiver.clock.create(matchInfo.awayTeam, matchInfo.matchStatus, preMatch?.away)
        val preMatch2 = receiver.matchRepository.create(matchInfo, true)
        val relatedVideos = receiver.relatedVideosMapper.map(matchInfo, true)
        // A skeleton placeholder is added last, only while the data is still loading.
        val skeleton = if (matchInfo.isLoading()) PageItem.Skeleton else null
        // listOfNotNull drops absent items but keeps this order. For example, with no offer and no
        // loading, at most seven items remain.
        val itemList = listOfNotNull(
            livescore,
            eventItems,
            bettingOffers,
            captainsStanding,
            awayIncidents,
            homeIncidents,
            preMatch2,
            relatedVideos,
            skeleton
        )
        // flag is passed on as the last argument, and the other arguments are fixed here.
        val processedList = receiver.finalizeSections(itemList, 0, false, false, flag)
        val sections = receiver.sectionConverter.convert(processedList)
        return receiver.createTab(type, sections, matchInfo)
    }
}
