/*
 * Holds one reusable start/end pair and a text for segment iteration.
 */
package unnamed

public abstract class TextSpan : SegmentIterator {
  @JvmField
  public val range: IntArray = IntArray(2)

  private lateinit var text: String

  /**
   * Writes into the shared range array and returns it, so every caller sees the same array. A
   * negative or empty range returns null and leaves the array unchanged.
   */
  public fun setRange(start: Int, end: Int): IntArray? {
    return if (start >= 0 && end >= 0 && start != end) {
      val bounds = this.range
      bounds[0] = start
      bounds[1] = end
      bounds
    } else null
  }

  /**
   * Throws if setText has not been called yet.
   */
  public fun getText(): String {
    return this.text
  }

  public open fun setText(text: String) {
    this.text = text
  }
}
