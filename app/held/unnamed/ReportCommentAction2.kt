/*
 * Handles the report action on a comment by taking the first matching path of three. In
 * independent viewable mode it asks the host to open the comment thread. If reporting needs a user
 * type of LoggedIn or higher and extractDataState() is false, it starts login. Otherwise it reads
 * the config and either navigates to the report-reasons screen or posts a confirmation dialog.
 */
package unnamed

import android.content.Context
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData

class ReportCommentAction2(
    private val themedContext: Context,
    private val stringContext: Context,
    private val commentMenuData: CommentMenuData,
    private val viewModel: ConversationViewModel2
) : () -> Unit {
    override fun invoke() {
        // Lowest user type allowed to report, derived from the current config state; it is
        // compared against UserType.LoggedIn below.
        val userType = ColorMath.resolveAllowedUserType(
            ActionType.ReportingComment,
            viewModel.configState.current()
        )

        when {
            viewModel.conversationOptions.viewableMode.isIndependent() -> {
                viewModel.viewActionCallbackUseCase.execute(
                    ViewAction.OpenCommentThread(
                        commentMenuData.comment.id,
                        commentMenuData.comment.parentId.orEmpty()
                    ),
                    ViewSource.COMMENT_THREAD
                )
            }

            // Only reached outside independent mode; a user type of LoggedIn or higher with a
            // false extractDataState() starts login instead of reporting.
            userType >= UserType.LoggedIn && !viewModel.extractDataState() -> {
                viewModel.startLogin(themedContext, viewModel.conversationOptions.theme)
            }

            else -> {
                // An Error response is ignored, so both an error and a success without
                // report-reasons support fall through to the dialog below.
                when (val configResponse = viewModel.configUseCase.repository.getConfig()) {
                    is LandaZoResponse.Success -> {
                        if (configResponse.data.mobileSdk?.reportReasonsSupport == true) {
                            viewModel.createEvent(
                                CommentNavDestination.ReportReasonSubmit(
                                    ReportReasonsArgs(
                                        minimizedTexts = viewModel.minimizedTexts(),
                                        conversationOptions = viewModel.conversationOptions,
                                        reasonsType = ReportReasonsType.CommentThread,
                                        commentId = commentMenuData.comment.id,
                                        parentId = commentMenuData.comment.parentId.orEmpty(),
                                        true,
                                        null
                                    )
                                )
                            )
                            // Returning here skips the dialog; the reasons screen is used only
                            // when mobileSdk.reportReasonsSupport is exactly true, so null counts
                            // as unsupported.
                            return
                        }
                    }

                    is LandaZoResponse.Error -> Unit
                }

                viewModel.dialogEvent.post(
                    OneShotValue(
                        ConversationDialogData(
                            message = stringContext.getString(R.string.landazo_core_report_text),
                            actionButtonText = stringContext.getString(R.string.landazo_core_report),
                            callback = CommentActionLambda(commentMenuData.comment, viewModel),
                            cancelText = stringContext.getString(R.string.landazo_core_cancel)
                        )
                    )
                )
            }
        }
    }
}
