/*
 * Logs a Summary tab event with the MoreMatches source, then asks the receiver to switch to the
 * Matches tab.
 */
package unnamed

class MatchesTabOpener(private val receiver: TeamMatchListStateHolder) 
    : () -> Unit {
    override fun invoke() {
        receiver.analytics.track(
            MatchTab.Summary,
            TabAnalytics.Source.MoreMatches
        )
        receiver.onEvent(MatchTab.Matches)
    }
}
