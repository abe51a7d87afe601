/*
 * Contract for an item that reports its height, width and per-MeasureKey counts and can be
 * invalidated.
 */
package unnamed

interface MeasurableBox {
    val callback: ((Any?) -> Unit)?
        get() = null

    fun getHeight(): Int
    fun getWidth(): Int
    fun invalidate()
    fun getCounts(): Map<MeasureKey, Int>
}
