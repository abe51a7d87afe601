/*
 * Pulls one value from the supplier and appends it to the given list, returning whether a value
 * was there; a null leaves the list unchanged and returns false.
 */
package unnamed

class NullableFloatCollector(supplier: FloatProvider) : (MutableList<Float>) -> Boolean {
  val supplier: () -> Float? = supplier

  override fun invoke(collector: MutableList<Float>): Boolean {
    val value = supplier()
    return if (value == null) {
      false
    } else {
      collector.add(value)
      true
    }
  }
}
