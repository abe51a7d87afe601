/*
 * Exposes page position and scale data plus a suspending loader for a page number.
 */
package unnamed

interface PageSource {
    val index: Int
    val size: Int
    val source: IntPair
    val fraction: Float
    val scale: Float

    suspend fun loadPage(page: Int)
}
