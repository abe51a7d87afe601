/*
 * Read-only description of an item's size, offset, count, index and timestamp.
 */
package unnamed

interface PagedItem {
    val size: Int
    val offset: Long
    val count: Int
    val index: Int
    val timestamp: Long
}
