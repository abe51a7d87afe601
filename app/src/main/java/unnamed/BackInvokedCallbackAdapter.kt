package unnamed

import android.window.OnBackInvokedCallback

/**
 * Forwards the system back callback to the given action.
 */
class BackInvokedCallbackAdapter(
	val onBackInvokedAction: () -> Unit,
) : OnBackInvokedCallback {

	/**
	 * The system calls this on back, and it delegates straight to the stored action.
	 */
	override fun onBackInvoked() {
		onBackInvokedAction()
	}
}
