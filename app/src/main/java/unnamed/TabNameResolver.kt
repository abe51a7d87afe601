package unnamed

/** Names the team page's tab views for [analytics] (CommonTeamPageViewModel logs each selected tab). */
class TabNameResolver(val analytics: Analytics) {
    fun resolve(type: TeamPageTabType): String = "team_" + type.name.replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()

    class Analytics(private val tracker: Tracker) {
        fun log(name: String, parameters: Map<String, String>) = tracker.logEvent(name, parameters)
    }
}
