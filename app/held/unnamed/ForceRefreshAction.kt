/*
 * No-argument function object that calls forceRefresh on the given RefreshController each time it
 * is invoked.
 */
package unnamed

class ForceRefreshAction(private val receiver :RefreshController) : Function0<Unit>{
    override fun invoke() {
        receiver.forceRefresh()
    }
}
