/*
 * Holds alpha values for dragged, focused, hovered and pressed states with value equality: equals
 * compares all four, hashCode folds them in that order with multiplier 31, and toString lists each
 * by name.
 */
package unnamed

class RippleAlpha(
  val draggedAlpha: Float,
  val focusedAlpha: Float,
  val hoveredAlpha: Float,
  val pressedAlpha: Float,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RippleAlpha) return false
    return draggedAlpha == other.draggedAlpha && focusedAlpha == other.focusedAlpha &&
      hoveredAlpha == other.hoveredAlpha && pressedAlpha == other.pressedAlpha
  }

  override fun hashCode(): Int {
    // Example: four zero alphas hash to 0, since each step is 31 times 0 plus 0.
    var result = draggedAlpha.hashCode()
    result = 31 * result + focusedAlpha.hashCode()
    result = 31 * result + hoveredAlpha.hashCode()
    result = 31 * result + pressedAlpha.hashCode()
    return result
  }

  override fun toString(): String {
    return "RippleAlpha(draggedAlpha=$draggedAlpha, focusedAlpha=$focusedAlpha, hoveredAlpha=$hoveredAlpha, pressedAlpha=$pressedAlpha)"
  }
}
