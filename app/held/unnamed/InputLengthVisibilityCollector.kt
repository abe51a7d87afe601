/*
 * Shows the binding's input-length text when emit receives true; otherwise hides it and removes it
 * from layout.
 */
package unnamed

import android.view.View

class InputLengthVisibilityCollector(private val fragment: ReportReasonsSubmitFragment) {
    suspend fun emit(value: Boolean) {
        (fragment.binding as ReportReasonsSubmitBinding)
            .inputSection
            .tvInputLength
            .visibility = if (value) View.VISIBLE else View.GONE
    }
}
