/*
 * A function reference bound to a RefreshController. Invoking it calls refresh with the
 * controller's current refreshInfo and true.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
internal class TriggerRefreshFunction(owner: RefreshController) : FunctionReferenceImpl(0, owner, RefreshController::class.java, "triggerRefresh", "triggerRefresh()V", 0), () -> Unit {
    override fun invoke() {
        val owner = this.receiver as RefreshController
        owner.refresh(owner.refreshInfo, true)
    }
}
