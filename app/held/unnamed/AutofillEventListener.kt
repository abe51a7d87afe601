/*
 * Registers and unregisters one shared autofill callback on a helper's AutofillManager; received
 * events are only passed on to the base callback.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

class AutofillEventListener : AutofillManager.AutofillCallback() {
    internal fun register(autofill: AutofillHelper2) {
        autofill.autofillManager.registerCallback(this)
    }

    internal fun unregister(autofill: AutofillHelper2) {
        autofill.autofillManager.unregisterCallback(this)
    }

    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }

    companion object {
        /**
         * Shared instance, so unregister removes the same object that register added.
         */
        internal val instance = AutofillEventListener()
    }
}
