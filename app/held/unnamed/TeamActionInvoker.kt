/*
 * Zero-argument callback that opens the match list for the selected standings row's team.
 */
package unnamed

class TeamActionInvoker(
    private val owner: MatchListViewModel,
    private val selection: StandingsData.TableRow
) : () -> Unit {
    override fun invoke() {
        owner.navigator.matches(
            teamUuid = selection.team.value
        )
    }
}
