/*
 * Forwards every finished edit as an OnInputTextChanged event to module.viewModel.first. A null
 * Editable becomes the string "null", and the before-change and on-change callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class SearchInputWatcher(
    private val module: ReportReasonsSubmitFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        module.viewModel
            .first
            .dispatch(ReportEvent.OnInputTextChanged(s.toString()))
    }
}
