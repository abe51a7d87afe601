/*
 * Exposes a compile-time constant default of zero through its companion object.
 */
package unnamed

interface Defaults {
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
