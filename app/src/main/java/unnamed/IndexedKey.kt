/*
 * Exposes an index, a key object, and start and end integer positions.
 */
package unnamed

interface IndexedKey {
    public val index: Int

    public fun getStart(): Int

    public fun getKey(): Any

    public fun getEnd(): Int
}
