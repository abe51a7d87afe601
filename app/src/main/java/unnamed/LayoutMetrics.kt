/*
 * Contract for a measured element: its width and height, placement at coordinates, per-index
 * ratios, size and count.
 */
package unnamed

public interface LayoutMetrics {
    public fun width(): Int

    public fun height(): Int

    public fun place(
        x: Int,
        y: Int
    )

    public fun ratio(index: Int): Float

    public fun size(): Int

    public fun count(): Int
}
