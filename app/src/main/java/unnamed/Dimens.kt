package unnamed

object Dimens {
  /**
   * A raw float of 56. No unit conversion is applied here.
   */
  val size: Float = 56f
}
