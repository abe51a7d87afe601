/*
 * Error subscriber that passes every error, unchanged, to the delegate's onFailure.
 */
package unnamed

class DelegatingErrorSubscriber(
    val delegate: FailureCallback
) : ErrorSubscriberBase() {
    override fun onError(e: Throwable) {
        delegate.onFailure(e)
    }
}
