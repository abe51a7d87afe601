/*
 * Contract for a codec backend. It combines bit-count and cost queries over LayoutPlaceable steps
 * with encodeBlock, which builds a MeasurableBox from a sequence, and with quantize over integer
 * arrays.
 */
package unnamed

interface CodecBackend {
    fun bitCount(step: LayoutPlaceable): Int
    fun computeCost(min: Int, max: Int, step: Int, effort: Boolean): Long

    fun encodeBlock(
        sequence: Array<LayoutPlaceable>,
        x: MeasureScope,
        start: Int,
        level3IntArray: IntArray,
        level2Int: Int,
        scale: Int,
    ): MeasurableBox

    fun maxBits(max: LayoutPlaceable): Int
    fun quantize(step: Int, index: IntArray, scale: IntArray, matrix: MeasureScope)
}
