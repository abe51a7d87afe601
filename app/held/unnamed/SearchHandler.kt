/*
 * Forwards a chosen competition to the state holder with the flag true.
 */
package unnamed

class SearchHandler(
    private val stateHolder: TeamMatchListStateHolder,
) : (String) -> Unit {
    override fun invoke(competition: String) {
        stateHolder.onCompetitionSelected(competition, true)
    }
}
