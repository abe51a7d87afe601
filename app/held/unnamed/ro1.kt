/*
 * Wraps one solid ColorValue as a ForegroundStyle. Alpha and colour come straight from the wrapped
 * value, no brush is offered, and equality and hashing depend only on that value.
 */
package unnamed

internal class ColorStyle(
  val value: ColorValue
) : ForegroundStyle {
  /**
   * Construction fails with IllegalArgumentException for that value, so every instance holds a
   * concrete colour.
   */
  init {
    // a packed value of 16 marks an unspecified colour
    require(value.value != 16UL) {
      "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
    }
  }

  override val alpha: Float
    get() = value.alpha

  override val color: ColorValue
    get() = value

  override val brush: FillBrush?
    get() = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ColorStyle) return false
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String {

    return "ColorStyle(value=$value)"
  }
}
