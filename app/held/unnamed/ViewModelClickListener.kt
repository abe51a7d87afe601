/*
 * Each click sends OnBtnContinueReportingClick through the owner's view-model events, casting the
 * view-model first.
 */
package unnamed

import android.view.View

class ViewModelClickListener(val owner: ReportReasonsPopupFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (owner.viewModel as LandaZoPostReportViewContract).getEvents().send(NavigationEvent.OnBtnContinueReportingClick)
    }
}
