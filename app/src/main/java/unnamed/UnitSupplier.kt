/*
 * Shared no-op function object: invoking it does nothing and returns Unit.
 */
package unnamed

object UnitSupplier : () -> Unit {

  override fun invoke() {}

}
