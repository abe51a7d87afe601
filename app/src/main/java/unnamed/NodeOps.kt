/*
 * Contract for index-based node edits on type N; only onEndChanges has a default, and that default
 * does nothing.
 */
package unnamed

interface NodeOps<N> {
    fun insertAt(index: Int, node: N)

    fun removeAt(index: Int, count: Int)

    fun move(from: Int, to: Int, count: Int)

    fun up()

    fun insertBottomUp(node: N)

    fun set(index: Int, node: N)

    fun current(): N

    fun clear()

    fun onEndChanges() {}
}
