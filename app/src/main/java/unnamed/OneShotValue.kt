/*
 * Hands out its value once: the first take returns it, later takes return null.
 */
package unnamed

class OneShotValue<T>(
    val value: T,
) {
    private var consumed: Boolean = false

    fun take(): T? =
        if (consumed) {
            null
        } else {
            consumed = true
            value
        }
}
