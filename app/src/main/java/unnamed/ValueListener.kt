/*
 * Callback that receives non-null values and, separately, timestamps as Long.
 */
package unnamed

interface ValueListener<T : Any> {
    fun onValue(value: T)
    fun onTimestamp(timestamp: Long)
}
