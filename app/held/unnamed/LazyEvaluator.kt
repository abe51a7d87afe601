/*
 * Each invocation reads the supplier's value and passes it to CanvasUtils2.fromValue.
 */
package unnamed

private class LazyEvaluator(private val source: ValueSupplier7) : LambdaImpl(0), () -> kotlin.Any? {
  override fun invoke(): kotlin.Any? {
    return CanvasUtils2.fromValue(source.getValue())
  }
}
