/*
 * Acts as a callable reference to a RefreshController's triggerPaging, so invoking it starts
 * fetching that controller's next page.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class TriggerPagingFunction(refreshController: RefreshController) :
    FunctionReferenceImpl(
        0,
        refreshController,
        RefreshController::class.java,
        "triggerPaging",
        "triggerPaging()V",
        0
    ),
    () -> Unit {

    override fun invoke() {
        val controller = receiver as RefreshController
        // Returns at once; fetching runs on the IO dispatcher and stops if viewModelScope is
        // cancelled.
        controller.viewModelScope.launch(controller.dispatchers.io()) {
            controller.fetchNextPage()
        }
    }
}
