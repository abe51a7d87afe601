/*
 * Reports an item count and can be reset.
 */
package unnamed

interface SizedSource {
    fun size(): Int

    fun reset()
}
