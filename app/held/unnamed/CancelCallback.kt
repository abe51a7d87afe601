/*
 * Zero-argument callback that forwards each invocation to the wrapped callback's onCancel.
 */
package unnamed

class CancelCallback(val canceller: PlaybackCallback) : BaseLambda<Unit>(0), Function0<Unit> {

   override operator fun invoke() {
      canceller.onCancel()
   }
}
