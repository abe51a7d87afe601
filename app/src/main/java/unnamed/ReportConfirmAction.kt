package unnamed

import landaZo.core.domain.model.Comment

/**
 * The report confirmation's Report (ReportCommentAction, where report reasons are off): the comment is reported
 * to the gateway without a reason (ReportCommentContinuation's reportComment).
 */
class ReportConfirmAction(
    private val viewModel: BaseConversationViewModel,
    private val comment: Comment,
) : () -> Unit {
    override fun invoke() = viewModel.sendReport(comment)
}
