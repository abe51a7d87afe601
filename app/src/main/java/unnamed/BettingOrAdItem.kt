/*
 * A closed set of list rows that mixes betting content, match and competition cards, rounds,
 * feedback and ads, so a when over it can be exhaustive.
 */
package unnamed

internal sealed class BettingOrAdItem {
    object Empty : BettingOrAdItem()
    data class BettingHeader(val title: String) : BettingOrAdItem()
    data class BettingBanner(val data: BettingBannerData) : BettingOrAdItem()
    data class Competition(val card: CompetitionCard) : BettingOrAdItem()
    /**
     * Only isFollowable defaults to true; the follow and section flags default to false.
     */
    data class Match(
        val card: MatchCard,
        val isFollowed: Boolean = false,
        val isMyGoalSection: Boolean = false,
        val isFollowable: Boolean = true,
        val isFromFollowedTeam: Boolean = false
    ) : BettingOrAdItem()
    data class BettingFooter(val title: String) : BettingOrAdItem()
    data class Round(val id: String, val competitionUuid: CompetitionUuid, val name: String) : BettingOrAdItem()
    data class BettingOffers(val data: BettingOffersData) : BettingOrAdItem()
    data class Feedback(val widget: FeedbackWidget) : BettingOrAdItem()
    data class Ad(val type: AdType2) : BettingOrAdItem()
}
