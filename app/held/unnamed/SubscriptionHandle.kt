/*
 * Disposing sets the owner's listener to null, detaching it.
 */
package unnamed

class SubscriptionHandle(val owner: ScreenConfig) : Disposable {

    override fun dispose() {
        with(owner) {
            listener = null
        }
    }

}
