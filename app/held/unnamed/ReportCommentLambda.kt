/*
 * Reports one comment through its view model: the click event is tracked first, then the report
 * use case runs with the comment's ids.
 */
package unnamed

import landaZo.core.domain.model.Comment

class ReportCommentLambda(
    private val viewModel: ConversationViewModel2,
    private val comment: Comment,
) {

    /**
     * Report a comment or reply
     */
    suspend operator fun invoke() {
        viewModel.trackEvent(SortOrder.COMMENT_REPORT_CLICKED, comment)
        // A null parentId becomes an empty post id.
        viewModel.reportCommentUseCase.execute(
            ReportCommentUseCase3.Params(
                minimizedTexts = viewModel.minimizedTexts,
                commentId = comment.id,
                postId = comment.parentId.orEmpty(),
                shouldReportVoteOnReportSuccess = true,
            ),
        )
    }
}
