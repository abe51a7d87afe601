/*
 * Text motion setting compared by linearity and subpixel; the two companion constants are the only
 * values toString names, and every other pair prints Invalid.
 */
package unnamed

class TextMotion(
  val linearity: Int,
  val subpixel: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TextMotion) {
      return false
    }
    return linearity == other.linearity && subpixel == other.subpixel
  }

  override fun hashCode(): Int {
    var result = linearity.hashCode()
    result = 31 * result + subpixel.hashCode()
    return result
  }

  override fun toString(): String {
    // The check uses equals, so a new TextMotion(2, false) also prints TextMotion.Static.
    if (this == STATIC) {
      return "TextMotion.Static"
    } else if (this == ANIMATED) {
      return "TextMotion.Animated"
    } else {
      return "Invalid"
    }
  }

  companion object {
    val STATIC = TextMotion(2, false)

    val ANIMATED = TextMotion(1, true)
  }
}
