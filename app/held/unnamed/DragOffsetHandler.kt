/*
 * Runs on each animation frame. It passes the change since the last frame through the consumer,
 * reports the consumed part to update, and stores the new position in initialOffset so the next
 * frame works from a fresh delta. Once the absolute offset reaches the absolute limit, it moves to
 * the clamped target and cancels the run.
 */
package unnamed

import kotlin.math.abs

public class DragOffsetHandler(
  public val maxOffset: Float,
  public val initialOffset: FloatHolder,
  public val decay: OffsetConsumer,
  update: DragGesture.OffsetUpdate,
) : LambdaBase(1), Function1<AnimationRun, Unit> {
  public val update: Function1<Float, Unit> = update

  override fun invoke(event: AnimationRun) {
    val currentOffset = abs((event.state.value as Number).toFloat())
    val maxOffsetAbs = abs(maxOffset)

    if (currentOffset >= maxOffsetAbs) {
      // Past the limit: move to the clamped position and stop the animation.
      val target = OffsetLimits.coerce((event.state.value as Number).toFloat(), maxOffset)
      val available = target - initialOffset.value
      val consumed = decay.consume(available)
      update.invoke(consumed)

      // If more than half a unit was left unconsumed, the animation is cancelled. For example,
      // from 10 to 30 the available amount is 20, and a consumer taking 15 leaves 5.
      if (abs(available - consumed) > 0.5f) event.cancel()

      event.cancel()
      initialOffset.value = target
    } else {
      // The delta is measured from the last stored position, not from the start of the gesture.
      val available = (event.state.value as Number).toFloat() - initialOffset.value
      val consumed = decay.consume(available)
      update.invoke(consumed)

      if (abs(available - consumed) > 0.5f) event.cancel()

      // The raw state value is stored so that the next frame's delta is relative to this frame.
      initialOffset.value = (event.state.value as Number).toFloat()
    }
  }
}
