/*
 * Forwards changed report text to the view model as an input event. It then shows the typed length
 * against the view model's maximum length in the character-count label.
 */
package unnamed

import landaZo.core.R

class ReportReasonsCharCountUpdater(private val fragment: HostFragment) {
    suspend fun updateCount(input: String) {
        (fragment.viewModel as SampleViewModel).inputs().onEvent(ReportEvent.OnInputTextChanged(input))
        (fragment.binding as ReportReasonsSubmitBinding).additionalInformation.charactersCount.text = fragment.getString(
            R.string.landazo_core_report_reasons_additinal_information_characters_count,
            // input
            input.length,
            // max
            (fragment.viewModel as SampleViewModel).outputs().textLimits.maxLength.value
        )
    }
}
