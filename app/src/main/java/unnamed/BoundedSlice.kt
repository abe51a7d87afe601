/*
 * Holds data with a start index and size, and throws IllegalArgumentException for a negative start
 * or a size of zero or less.
 */
package unnamed

class BoundedSlice<T>(
    public val startIndex: Int,
    public val size: Int,
    public val data: T,
) {
    init {
        require(startIndex >= 0) { "startIndex should be >= 0, but was $startIndex" }
        require(size > 0) { "size should be >0, but was $size" }
    }
}
