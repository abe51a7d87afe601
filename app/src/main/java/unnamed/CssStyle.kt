/*
 * Value wrapper for a style string, with equality and hashing by that string.
 */
package unnamed

public class CssStyle public constructor(
  public val `value`: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CssStyle) return false
    if (value != other.value) return false
    return true
  }

  public override fun hashCode(): Int = value.hashCode()

  /**
   * Prints the value under the label string.
   */
  public override fun toString(): String = "CssStyle(string=$value)"
}
