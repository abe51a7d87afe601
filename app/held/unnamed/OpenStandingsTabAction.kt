/*
 * Bound reference to the view model's openStandingsTab. It logs a see_table_matches event with the
 * screen name, competition id and local name, then selects the Standings tab.
 */
package unnamed

class OpenStandingsTabAction(
    receiver: Any?
) : u97(0, receiver, CompetitionViewModel::class.java, "openStandingsTab", "openStandingsTab()V", 0),
    Function0<Unit> {

    override fun invoke() {
        // Throws ClassCastException if the bound receiver is not a CompetitionViewModel.
        val viewModel = receiver as CompetitionViewModel
        val analytics = viewModel.analytics
        val params = mapOf(
            "screen_name" to CompetitionAnalytics.screenName(viewModel.screenType),
            "competition_id" to viewModel.competition.id,
            "competition_local_name" to viewModel.competitionLocalName,
        )
        analytics.tracker.logEvent("see_table_matches", params)
        viewModel.onTabSelected.invoke(CompetitionTab.Standings)
    }
}
