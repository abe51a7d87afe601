/*
 * Cancels the held scope with a new CancellationCause on start and again on finish; prepare does
 * nothing.
 */
package unnamed

public class LifecycleDelegate(scope: ScopeHandle) : ThreeStepCallback {
  val scope: TaskScope = scope

  override fun onPrepare(): Unit {
  }

  override fun onStart(): Unit {
    cancelScope(scope, CancellationCause())
  }

  override fun onFinish(): Unit {
    cancelScope(scope, CancellationCause())
  }
}
