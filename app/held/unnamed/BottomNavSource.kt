/*
 * Describes a bottom-nav entry by label and count, with badge count defaulting to zero.
 */
package unnamed

interface BottomNavSource {
    @InterfaceMarker
    interface BottomNavMarker

    val label: FontWeightSpan

    fun getCount(): Int

    fun getBadgeCount(): Int = 0
}
