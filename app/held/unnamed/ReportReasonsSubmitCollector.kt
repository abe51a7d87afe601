/*
 * Renders the report screen's submit control from each emitted pair of reason type and submit
 * state, working as a suspend collector over those pairs. A null pair or a null reason type leaves
 * the view as it was. Every state sets the same three things: progress-bar visibility, button text
 * and the enabled flag. This way nothing set for one state is left over after the next state
 * arrives.
 */
package unnamed

import android.view.View
import landaZo.core.R

/**
 * Updates the submit button and its progress bar for each (reason type, submit state) pair.
 */
class ReportReasonsSubmitCollector(
    private val fragment: ReportReasonsSubmitFragment,
) : suspend (Pair<ReportReasonsType?, SubmitState>?) -> Unit {

    override suspend fun invoke(pair: Pair<ReportReasonsType?, SubmitState>?) {
        if (pair != null) {
            val reportReasonExtra = pair.first
            if (reportReasonExtra != null) {
                val submitState = pair.second
                // The reason type supplies the label used by the enabled and disabled states.
                val buttonTextResId = reportReasonExtra.buttonTextResId
                when (submitState) {
                    // Enabled and disabled differ only in the enabled flag.
                    SubmitState.ENABLED -> {
                        fragment.binding.submitLayout.progressBar.visibility = View.GONE
                        fragment.binding.submitLayout.submitButton.text =
                            fragment.resourceProvider.getString(buttonTextResId)
                        fragment.binding.submitLayout.submitButton.isEnabled = true
                    }
                    SubmitState.DISABLED -> {
                        fragment.binding.submitLayout.progressBar.visibility = View.GONE
                        fragment.binding.submitLayout.submitButton.text =
                            fragment.resourceProvider.getString(buttonTextResId)
                        fragment.binding.submitLayout.submitButton.isEnabled = false
                    }
                    // While loading, the label is cleared so only the progress bar shows, and taps
                    // are blocked.
                    SubmitState.LOADING -> {
                        fragment.binding.submitLayout.progressBar.visibility = View.VISIBLE
                        fragment.binding.submitLayout.submitButton.text = ""
                        fragment.binding.submitLayout.submitButton.isEnabled = false
                    }
                    // On error the button stays enabled with a retry label so the user can submit
                    // again.
                    SubmitState.ERROR -> {
                        fragment.binding.submitLayout.progressBar.visibility = View.GONE
                        fragment.binding.submitLayout.submitButton.text =
                            fragment.resourceProvider.getString(R.string.landazo_core_report_reasons_button_try_again)
                        fragment.binding.submitLayout.submitButton.isEnabled = true
                    }
                }
            }
        }
    }
}
