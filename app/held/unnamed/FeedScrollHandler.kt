/*
 * Contract for a scroll handler exposing a fraction, hit test and listener.
 */
package unnamed

interface FeedScrollHandler {
    val fraction: Float

    fun contains(event: Float, prev: Float, unit: BrushStyle): Boolean

    fun setListener(listener: ScrollListener?)
}
