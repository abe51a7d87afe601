/*
 * Builds two vertical and two horizontal anchors for one id.
 */
package unnamed

class IdHolder(val id: Any) {

    val startRef = Anchors.Vertical(id, -2)
    val startAnchor = Anchors.Horizontal(id, 0)
    val endRef = Anchors.Vertical(id, -1)
    val endAnchor = Anchors.Horizontal(id, 1)
}
