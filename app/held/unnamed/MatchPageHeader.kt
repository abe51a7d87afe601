/*
 * Session counter for the match page. Its storage key is the formatter's text for
 * TriggerType.Match, its required count comes from the repository's counter settings, and its
 * event key is MATCH_PAGE.
 */
package unnamed

class MatchPageHeader(
        val matchRepository: RemoteConfig,
        val resources: MessageFormatter,
        controllable: Controllable,
        eventStore: EventStore
    ) : AbstractSessionCounter(controllable, eventStore), SessionTrigger {

    val pageType: EventStore.EventKey = EventStore.EventKey.MATCH_PAGE
    override fun storageKey(): String {
        return resources.format(TriggerType.Match)
    }

    override fun requiredCount(): Int {
        return matchRepository.getCounterSettings().requiredCount
    }

    override fun getEventKey(): EventStore.EventKey {
        return pageType
    }
}
