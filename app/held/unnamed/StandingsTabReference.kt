/*
 * Wraps the factory's standings-tab builder as a plain two-argument function, passing both
 * arguments through unchanged.
 */
package unnamed

// Bound reference to MatchPageTabFactory.createStandingsTab.
class StandingsTabReference(
    private val receiver: MatchPageTabFactory
) : (MatchPageData, Boolean) -> Any? {
    override fun invoke(data: MatchPageData, flag: Boolean): Any? =
        receiver.createStandingsTab(data, flag)
}
