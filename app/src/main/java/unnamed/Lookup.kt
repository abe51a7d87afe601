/*
 * Declares resolving by function and index, a validity check and an Int wrapper.
 */
package unnamed

internal interface Lookup {
  public fun resolve(
    block: (Any?) -> Any?,
    index: Int,
  ): Any?
  interface Check {
    fun isValid(): Boolean
  }

  @JvmInline
  value class IntEquality(val value: Int)
}
