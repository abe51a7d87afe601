/*
 * Suspending block that sends one fixed navigation event to the view model's navigation channel;
 * the receiving scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import landaZo.core.sample.ui.base.NavigationEvent

public class NavigateCoroutine(
  private val viewModel: NavigationViewModel,
  private val destination: NavigationEvent,
) : suspend CoroutineScope.() -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.navigationChannel.send(destination)
  }
}
