/*
 * A function object that calls finish() on the seekable transition state it receives.
 */
package unnamed

object FinishAnimation : Function1<SeekableTransitionState<*>, Unit> {
  override fun invoke(state: SeekableTransitionState<*>) {
    state.finish()
  }
}
