/*
 * Handles a request to report a comment and picks one of four outcomes. In independent viewable
 * mode it only emits a ReportingComment event. If reporting needs a logged-in user who is not
 * logged in, it starts the login flow. Otherwise, when the cached config supports report reasons,
 * it opens the report-reasons screen; in every other case it posts a confirmation dialog whose
 * positive button runs ReportConfirmAction.
 */
package unnamed

import android.content.Context

import landaZo.core.R
import landaZo.core.data.remote.model.ReportReasonsInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.args.Arguments

class ReportCommentAction(
    private val context: Context,
    private val resourceContext: Context,
    private val data: CommentMenuData,
    private val viewModel: BaseConversationViewModel,
) : () -> Unit {

    override fun invoke() {
        // The returned UserType is compared by order, so any level at or above LoggedIn requires a
        // login.
        val allowedUserForReport = allowedUser(
            action = ActionType.ReportingComment,
            config = viewModel.config
        )
        // Branches are tried in order, so independent mode skips the login check entirely.
        when {
            viewModel.conversationOptions.viewableMode.isIndependent() -> {
                val event = ActionCallbackEvent.ReportingComment(
                    commentId = data.comment.id,
                    rootCommentId = data.comment.parentId.orEmpty(),
                )
                viewModel.viewActionCallbackUseCase.execute(event, viewModel.conversationScreen)
            }
            // This branch only starts the login flow; the report is not resumed by this method
            // after login.
            allowedUserForReport >= UserType.LoggedIn && !viewModel.isUserLoggedIn() -> {
                viewModel.startLoginFlow(context, viewModel.conversationOptions.theme)
            }
            else -> {
                // Both an Error response and a Success without report-reasons support fall through
                // to the dialog below.
                when(val config = viewModel.getConfigUseCase.configRepository.getCachedConfig()) {
                    is LandaZoResponse.Success -> {
                        val mobileSdk = config.data.mobileSdk

                        // Comparing with true treats a missing mobileSdk or a missing flag as
                        // unsupported.
                        if (mobileSdk?.reportReasonsSupport == true) {
                            // For PreConversationViewModel, a new NavigationActivity opens with
                            // REPORT_REASONS arguments. The return keeps the dialog from also
                            // being shown.
                            if (viewModel is PreConversationViewModel) {
                                val reportReasonsInfo = ReportReasonsInfo(data.comment.id, data.comment.parentId.orEmpty())
                                context.startActivity(
                                    NavigationActivity.IntentFactory.createIntent(
                                        context,
                                        Arguments(
                                            postId = viewModel.getSpotId(),
                                            conversationOptions = viewModel.conversationOptions,
                                            userActionType = UserActionEventType.REPORT_REASONS,
                                            reportReasonsInfo = reportReasonsInfo
                                        )
                                    )
                                )
                                return
                            }
                            // Other view models stay in their own navigation and go to the
                            // ReportReasonSubmit destination in the SUBMIT state.
                            val reportData = ReportReasonsArgs(
                                postId = viewModel.getSpotId(),
                                conversationOptions = viewModel.conversationOptions,
                                reportScreenState = ReportReasonsType.SUBMIT,
                                messageId = data.comment.id,
                                parentId = data.comment.parentId.orEmpty(),
                                false,
                                null
                            )
                            viewModel.navigateToDirection(CommentNavDestination.ReportReasonSubmit(reportData))
                            return
                        }
                    }
                    is LandaZoResponse.Error -> Unit
                }
                // Without report reasons support a confirmation dialog is shown instead
                val dialogData = ConversationDialogData(
                    message = resourceContext.getString(R.string.landazo_core_report_text),
                    positiveButtonText = resourceContext.getString(R.string.landazo_core_report),
                    onPositiveButtonClick = ReportConfirmAction(viewModel, data.comment),
                    negativeButtonText = resourceContext.getString(R.string.landazo_core_cancel)
                )
                // Only the positive button is given an action in this dialog data.
                viewModel.dialogEvent.postValue(OneShotValue(dialogData))
            }
        }
    }
}
