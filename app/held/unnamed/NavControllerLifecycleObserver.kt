/*
 * Forwards host lifecycle events to the NavController. It always records the target state, and it
 * passes the event to each back stack entry only when a graph is set.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

class NavControllerLifecycleObserver(
  private val navController: NavController
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    navController.hostLifecycleState = event.targetState
    if (navController._graph != null) {
      navController.backQueue.forEach { entry -> entry.handleLifecycleEvent(event) }
    }
  }
}
