package unnamed

/**
 * The session's stored counts, as SessionTracker reads them: the open count and pause time, and a
 * count per page event ([Key], the pages the held session counters count) under the key's name.
 */
class EventStore(val storage: KeyValueStore) {

    enum class Key { MATCH_PAGE, COMPETITION_PAGE, ARTICLE_PAGE, TEAM_PAGE }

    fun clearAll() {
        storage.remove("SESSION_OPEN_COUNT")
        storage.remove("SESSION_PAUSE_TIMESTAMP")
    }

    fun remove(key: Key) {
        storage.remove(key.name)
    }
}
