/*
 * Keeps in selected the first hovering modifier, replaced later only by a hovering one that
 * overrides descendants.
 */
package unnamed

class LatestMatchSelector(val selected: MutableRef<PointerHoverIconModifier?>) :
    (PointerHoverIconModifier) -> Boolean {
    override fun invoke(event: PointerHoverIconModifier): Boolean {
        if (selected.value == null) {
            if (event.isHovering) {
                selected.value = event
            }
        } else if (event.overrideDescendants && event.isHovering) {
            selected.value = event
        }
        // Returning true always keeps visiting.
        return true
    }
  }
