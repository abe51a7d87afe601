/*
 * Counts occurrences of an event in eventStore.preferences and gates a view on a threshold.
 * prepare records the event key and bumps the shared SESSION_OPEN_COUNT, while release bumps the
 * per-event count stored under getEventKey().key. isActive and isLoading compare that count, with
 * a missing one read as 0, against requiredCount, and both also require conditions.isActive().
 */
package unnamed

abstract class AbstractSessionCounter constructor(
    val conditions: Controllable,
    val eventStore: EventStore,
) : ViewController {

    override fun prepare() {
        eventStore.record(getEventKey())
        eventStore.preferences.putInt(
            "SESSION_OPEN_COUNT",
            (eventStore.preferences.findInt("SESSION_OPEN_COUNT") ?: 0).inc()
        )
    }

    override fun getTag(): String = storageKey()

    override fun release() {
        val key = getEventKey().key
        val currentCount = eventStore.preferences.findInt(key) ?: 0
        eventStore.preferences.putInt(key, currentCount.inc())
    }

    override fun isActive(): Boolean {
        val key = getEventKey().key
        val currentCount = eventStore.preferences.findInt(key) ?: 0
        return currentCount >= requiredCount() && conditions.isActive()
    }

    override fun isLoading(): Boolean {
        val key = getEventKey().key
        val currentCount = eventStore.preferences.findInt(key) ?: 0
        // Looks one release ahead: with requiredCount 3 and a stored count of 2, isLoading is true
        // while isActive is still false.
        return currentCount + 1 >= requiredCount() && conditions.isActive()
    }

    abstract fun getEventKey(): EventStore.EventKey

    abstract fun requiredCount(): Int

    abstract fun storageKey(): String
}
