/*
 * Declares two swipe callbacks, each taking a Long position, a foreground flag and a color
 * transform; the second callback adds an extra flag.
 */
package unnamed

@RuntimeMarker
interface RippleSwipeListener {
    fun playSwipe(position: Long, isForeground: Boolean, transform: (ColorValue) -> ColorValue)
    fun playSwipeWithOptions(position: Long, isForeground: Boolean, flag: Boolean, transform: (ColorValue) -> ColorValue)
}
