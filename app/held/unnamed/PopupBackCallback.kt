package unnamed

import androidx.activity.OnBackPressedCallback
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState

/**
 * OnBackPressedCallback for the report reasons popup fragment.
 * Captures the fragment so it can access its view model and process back presses:
 *  - If "thank you" pop up is shown - nothing happens
 *  - Else - pass the back press event on to the report reasons view model
 */
class PopupBackCallback(val fragment: ReportReasonsPopupFragment) :
    OnBackPressedCallback(true) {

    /**
     * Created enabled, so it takes every back press while registered. The cast throws if viewModel
     * is not a PopupViewModel2.
     */
    override fun handleOnBackPressed() {
        if ((fragment.viewModel as PopupViewModel2).getPopupViewModel().viewState.state.value == PopupViewState.THANK_YOU) return /*"Thank you" pop up - back press does nothing*/
        (fragment.viewModel as PopupViewModel2).getReportReasonsViewModel()
            .process(NavigationEvent.OnBackPressed)
    }
}
