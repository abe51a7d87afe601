/*
 * Returns the constant "standing" for any index after reading that row from standings.
 */
package unnamed

class StandingLabelFunction(val standings: List<StandingsData.TableRow>) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        val row = standings[it]
        return "standing"
    }
}
