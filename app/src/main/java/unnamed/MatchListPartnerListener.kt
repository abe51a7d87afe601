/*
 * Passes the string to the navigator with a fixed partner and the MatchList screen; a null
 * navigator makes the call a no-op.
 */
package unnamed

class MatchListPartnerListener(private val callback: MatchListNavigator?) : Function1<String, Unit> {
  override operator fun invoke(p1: String): Unit {
    callback?.navigate(MatchListNavigator.Partner.BetterCollective, MatchListNavigator.Screen.MatchList, p1, null)
  }
}
