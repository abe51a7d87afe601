/*
 * Supplies the competition-page settings to the session-counting base class: a storage key
 * formatted from the CompetitionPage trigger type and a threshold read from the remote trigger
 * counts.
 */
package unnamed

internal class CompetitionPageState(
    val dataProvider: RemoteConfig,
    val resourceProvider: TriggerKeyFormatter,
    controllable: Controllable,
    eventStore: EventStore,
) : AbstractSessionCounter(controllable, eventStore), ConfigProvider3 {

    override fun storageKey(): String =
        TriggerType.CompetitionPage.let { resourceProvider.format(it) }

    override fun requiredCount(): Int =
        dataProvider.triggerCounts().competitionPage

    override val eventKey: EventStore.EventKey = EventStore.EventKey.COMPETITION_PAGE
}
