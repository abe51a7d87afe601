/*
 * Shows a toast with the string from event.take() on the fragment's activity, and does nothing
 * when take() returns null.
 */
package unnamed

class ToastOnEventHandler(private val fragment: AdsFragment) : (OneShotValue<String>) -> Unit {
    override fun invoke(event: OneShotValue<String>) {
        event.take()?.let {
            fragment.requireActivity().showToast(it)
        }
    }
}
