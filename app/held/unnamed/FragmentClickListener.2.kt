/*
 * Forwards each click to the fragment's view model as a submit-button event and keeps no state of
 * its own.
 */
package unnamed

import android.view.View

class FragmentClickListener(fragment: ReportReasonsSubmitFragment) : View.OnClickListener {

    private val fragment: ReportReasonsSubmitFragment = fragment

    override fun onClick(view: View?) {

        fragment.viewModel.first.onEvent(ReportEvent.OnSubmitBtnClicked)

    }

}
