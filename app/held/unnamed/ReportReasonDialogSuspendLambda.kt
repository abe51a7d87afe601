/*
 * Shows a moderation dialog whose title, message and button texts are string resources taken from
 * the fragment's report screen state, themed from its conversation options. Tapping the positive
 * button posts FinishedReportReasonsScreen to the fragment's view model.
 */
package unnamed

import landaZo.core.domain.model.ConversationDialogData

class ReportReasonDialogSuspendLambda(val fragment: ReportReasonsSubmitFragment) {
    suspend operator fun invoke() {
        // requireContext throws when the fragment is not attached, so this must run while the
        // fragment is attached.
        val context = fragment.requireContext()
        val args = fragment.args

        val listener =
            object : ConversationDialogActionModel {
                override fun onPositiveButtonClick() {
                    fragment.viewModel.postEvent(ReportReasonsViewModel.Event.FinishedReportReasonsScreen)
                }
            }
        ModerationDialogs.show(
            context,
            ConversationDialogData(
                context.getString(args.reportScreenState.titleRes),
                context.getString(args.reportScreenState.messageRes),
                context.getString(args.reportScreenState.buttonRes),
                listener,
            ),
            ThemeResolver.resolve(
                context,
                args.conversationOptions.getTheme(),
            ),
        )
    }
}
