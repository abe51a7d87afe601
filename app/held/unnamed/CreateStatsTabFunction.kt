/*
 * Adapts MatchSectionBuilder.createStatsTab into a function value, forwarding both arguments and
 * returning the tab as is.
 */
package unnamed

class CreateStatsTabFunction(
    private val receiver: MatchSectionBuilder
) : (MatchPageData, Boolean) -> Any {
    override fun invoke(matchPageData: MatchPageData, enabled: Boolean): Any {
        val tab = receiver.createStatsTab(matchPageData, enabled)

        return tab
    }
}
