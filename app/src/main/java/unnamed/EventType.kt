/*
 * Event kinds, each paired with a fixed numeric code that getNumber exposes.
 */
package unnamed

internal enum class EventType(
    private val number: Int
) : NumberProvider {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    override fun getNumber(): Int {
        return number
    }
}
