/*
 * Takes the current value, resets it to zero, and passes the taken value to onDeltaChange.
 */
package unnamed

class DeltaResetForwarder(
  val `this$0`: AnimatableFloat,
  val `$onDeltaChange`: (Float) -> Unit,
) : Function1<Long, Unit> {
  override fun invoke(p1: Long) {
    val `value$iv` = `this$0`.value
    `this$0`.value = 0.0f
    `$onDeltaChange`(`value$iv`)
  }
}
