/*
 * Badge item holding a drawable, a selection flag and a placement, with value equality over those
 * three.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableBadgeItem(
    val drawable: Drawable,
    val isSelected: Boolean,
    val placement: DataSource2
) : BadgeItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DrawableBadgeItem) {
            // Placement is compared by reference, so an equal but distinct placement instance
            // makes the items unequal.
            return drawable == other.drawable && isSelected == other.isSelected && placement === other.placement
        }
        return false
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + placement.hashCode()
        return result
    }

}
