/*
 * Retries by loading the controller's last request again, with true as the second argument.
 */
package unnamed

class OnErrorRefreshAction(
    private val receiver: RefreshController
) : Function0<Unit> {
    override fun invoke() {
        receiver.load(receiver.lastRequest, true)
    }
}
