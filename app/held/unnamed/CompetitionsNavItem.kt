/*
 * Builds the competitions navigation entry from its fragment id, label, and a config made from
 * default session state and standard colors.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object CompetitionsNavItem {

  val competitionsFragmentId = R.id.competitionsFragment
  fun createCompetitionsItem() = NavigationAction(
    competitionsFragmentId,
    "Competitions",
    NavigationConfig.withDefaults(SessionState2.defaultState(), ColorSchemes.standard(), 126),
    null
  )
}
