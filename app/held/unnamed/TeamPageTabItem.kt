/*
 * Sets up a session counter for the team page. Events are counted under TEAM_PAGE, the count is
 * stored under the formatted TeamPage trigger key, and the required count comes from remote
 * config.
 */
package unnamed

class TeamPageTabItem(
    private val repository: RemoteConfig,
    private val stringProvider: MessageFormatter,
    controller: Controllable,
    eventStore: EventStore,
) : AbstractSessionCounter(controller = controller, repository = eventStore), NavigationTarget2 {

    private val teamPageTab: EventStore.EventKey = EventStore.EventKey.TEAM_PAGE

    override fun storageKey(): String = stringProvider.format(TriggerType.TeamPage)

    override fun requiredCount(): Int = repository.getConfig().count

    override fun getEventKey(): EventStore.EventKey = teamPageTab
}
