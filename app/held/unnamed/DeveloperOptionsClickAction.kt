/*
 * Click action that sends OnBtnCloseClicked to the first tab of the fragment's view model, which
 * must be a RenameCallback.
 */
package unnamed

import kotlin.jvm.functions.Function0

class DeveloperOptionsClickAction(
    val fragment: ReportReasonsPopupFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as RenameCallback).getFirstTab().dispatch(NavigationEvent.OnBtnCloseClicked)
    }
}
