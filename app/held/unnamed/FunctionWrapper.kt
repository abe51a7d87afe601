/*
 * Adapts a (T) -> Unit function to ValueConsumer and ValueSupplier6: accept runs the function and
 * get returns it. Equality and hashing look only at the wrapped function.
 */
package unnamed

class FunctionWrapper<T>(
  private val function: (T) -> Unit,
) : ValueConsumer<T>, ValueSupplier6<Any?> {
  override fun accept(value: T) {
    function.invoke(value)
  }

  override fun get(): (T) -> Unit {
    return function
  }

  override fun equals(other: Any?): Boolean {
    // Any object that implements both interfaces counts as equal when its get() returns an equal
    // function, even if it isn't a FunctionWrapper.
    return (other is ValueConsumer<*> && other is ValueSupplier6<*>) && this.function == other.get()
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
