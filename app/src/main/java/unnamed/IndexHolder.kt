/*
 * A SizedSource whose size is always the index passed at construction.
 */
package unnamed

internal class IndexHolder(val index: Int) : SizedSource {

    override fun size(): Int = index

    override fun reset() {
    }
}
