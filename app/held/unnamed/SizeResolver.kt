/*
 * Measures a cell by its index against selection info and returns a Long.
 */
package unnamed

public interface SizeResolver {
    public fun measure(
        keyIndices: SelectionInfo,
        cellIndex: Int,
    ): Long
}
