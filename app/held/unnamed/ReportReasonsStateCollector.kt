/*
 * Renders a report-reasons popup fragment for each PopupViewState it receives, and is itself a
 * suspending function value, so it can be handed directly to whatever collects the state stream.
 * CANCEL fills the image, title, description and both button labels from the fragment's
 * report-reasons type. It shows the continue and cancel buttons, hides the got-it button and tints
 * the cancel button. THANK_YOU shows the approved image, a fixed title and a type-specific
 * description, leaving only the got-it button visible. Any other state leaves the views exactly as
 * they were.
 */
package unnamed

import landaZo.core.R
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState

internal class ReportReasonsStateCollector(
    private val reportReasonsPopupFragment: ReportReasonsPopupFragment,
) : suspend (PopupViewState) -> Unit {

    override suspend operator fun invoke(state: PopupViewState) {
        // The report type is read from the fragment's arguments on every state, so both branches
        // use text resources that belong to that type.
        val reportReasonType = reportReasonsPopupFragment.args.reportReasonsType

        when (state) {
            PopupViewState.CANCEL -> {
                reportReasonsPopupFragment.ivImage.setImageResource(R.drawable.landazo_core_ic_cancel)
                reportReasonsPopupFragment.tvTitle.text =
                    reportReasonsPopupFragment.resourceProvider.getString(reportReasonType.cancelTitleRes)
                reportReasonsPopupFragment.tvDescription.text =
                    reportReasonsPopupFragment.resourceProvider.getString(reportReasonType.cancelDescriptionRes)
                reportReasonsPopupFragment.btnContinueReport.text = reportReasonsPopupFragment.resourceProvider.getString(
                    reportReasonType.continueButtonTextRes
                )
                reportReasonsPopupFragment.btnCancelTextView.text =
                    reportReasonsPopupFragment.resourceProvider.getString(reportReasonType.cancelButtonTextRes)
                reportReasonsPopupFragment.btnContinueReport.show()
                reportReasonsPopupFragment.btnCancelReport.show()
                reportReasonsPopupFragment.btnGotIt.hide()
                // The ripple colour is the label's current text colour, so the label text must be
                // set before this call; the fill colour comes from the conversation theme resolved
                // against the fragment context.
                reportReasonsPopupFragment.applyRippleTint(
                    reportReasonsPopupFragment.btnCancelReport,
                    rippleTintColor = reportReasonsPopupFragment.btnCancelTextView.currentTextColor,
                    fillTintColor = ThemeResolver.resolve(
                        reportReasonsPopupFragment.requireContext(),
                        reportReasonsPopupFragment.conversationOptions.theme,
                    ),
                )
            }
            // Only the description varies by type here; the title is the same thank-you string for
            // every type.
            PopupViewState.THANK_YOU -> {
                reportReasonsPopupFragment.apply {
                    ivImage.setImageResource(R.drawable.landazo_core_ic_approved)
                    tvTitle.text =
                        resourceProvider.getString(R.string.landazo_core_report_reasons_popup_screen_thank_you_title)
                    tvDescription.text = resourceProvider.getString(reportReasonType.thankYouDescriptionRes)
                    btnContinueReport.hide()
                    btnCancelReport.hide()
                    btnGotIt.show()
                }
            }
            else -> {}
        }
    }
}
