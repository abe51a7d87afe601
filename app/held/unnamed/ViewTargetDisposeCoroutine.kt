/*
 * Tears down the manager's current observer, if any: it cancels the observer's job, unregisters it
 * and its target from the lifecycle, then clears the reference.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ViewTargetDisposeCoroutine(
  private val manager: ViewAttachListener,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val existing = manager.observer
    if (existing != null) {
      existing.job.cancel(null)
      val target = existing.target
      val lifecycle = existing.lifecycle
      if (target is LifecycleObserver) lifecycle.removeObserver(target)
      lifecycle.removeObserver(existing)
    }
    // Cleared in every case, so a second call finds null and does nothing more.
    manager.observer = null
  }
}
