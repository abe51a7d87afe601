/*
 * Holds an error message and prints it under the label LRError instead of the class name.
 */
package unnamed

data class LrError(val message: String) {
  override fun toString(): String = "LRError(message=$message)"
}
