package unnamed

/**
 * The target is held but never touched, so repeated dispose calls have no effect.
 */
class BoundDisposable(
  val target: DisposableTarget,
) : t55 {
  // Nothing to release
  override fun dispose() {}
}
