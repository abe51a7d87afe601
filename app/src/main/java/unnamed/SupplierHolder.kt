/*
 * Abstract base that keeps a supplier function for subclasses to call.
 */
package unnamed

internal abstract class SupplierHolder<T>(
  val supplier: () -> T,
)
