/*
 * Describes a stroke by width, miter limit, cap and join, with value-based equality and hashing
 * over exactly those four properties. toString prints cap and join as names, falling back to
 * "Unknown", and always reports pathEffect as null.
 */
package unnamed

class StrokeStyle(
  val width: Float = 0f,
  val miter: Float = 4f,
  val cap: StrokeCap = StrokeCap.Butt,
  val join: StrokeJoin = StrokeJoin.Miter,
) : PaintStyle() {

  /**
   * Combines the four fields with the multiplier 31, so equal strokes always produce equal hashes.
   */
  override fun hashCode(): Int =
    ((((width.hashCode() * 31 + miter.hashCode()) * 31 + cap.hashCode()) * 31 + join.hashCode()) * 31)

  override fun toString() = "Stroke(width=$width, miter=$miter, " +
    "cap=${when (cap) {
      StrokeCap.Butt -> "Butt"
      StrokeCap.Round -> "Round"
      StrokeCap.Square -> "Square"
      else -> "Unknown"
    }}, " +
    "join=${when (join) {
      StrokeJoin.Miter -> "Miter"
      StrokeJoin.Round -> "Round"
      StrokeJoin.Bevel -> "Bevel"
      else -> "Unknown"
    }}, " +
    "pathEffect=null)"

  /**
   * Floats are compared with ==, so two strokes match only when width and miter are numerically
   * equal.
   */
  override fun equals(other: Any?) =
    (this === other) ||
      (other is StrokeStyle &&
        (width == other.width) &&
        (miter == other.miter) &&
        (cap == other.cap) &&
        (join == other.join))
}
