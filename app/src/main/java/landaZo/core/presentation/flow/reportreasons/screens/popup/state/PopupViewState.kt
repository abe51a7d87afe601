/*
 * Lists the two states of the report-reasons popup view, CANCEL and THANK_YOU.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup.state

import androidx.annotation.Keep

@Keep
enum class PopupViewState {
    CANCEL,
    THANK_YOU
}
