/*
 * When invoked, starts the controller's paging-error handling as a coroutine in its view model
 * scope on the background dispatcher, and returns without waiting for it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PagingErrorHandler(
    private val `receiver`: RefreshController,
) : () -> Unit {
  override fun invoke() {
    this.receiver.viewModelScope.launch(this.receiver.dispatchers.background()) {
      receiver.onPagingErrorSuspend()
    }
  }
}
