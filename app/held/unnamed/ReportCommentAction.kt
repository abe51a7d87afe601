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
        val allowedUserForReport = allowedUser(
            action = ActionType.ReportingComment,
            config = viewModel.config
        )
        // Order matters: independent mode only hands the event to the host callback and skips
        // login and dialogs.
        when {
            viewModel.conversationOptions.viewableMode.isIndependent() -> {
                val event = ActionCallbackEvent.ReportingComment(
                    commentId = data.comment.id,
                    rootCommentId = data.comment.parentId.orEmpty(),
                )
                viewModel.viewActionCallbackUseCase.execute(event, viewModel.conversationScreen)
            }
            // Requires login when the allowed user level is at least LoggedIn and the user is not
            // registered.
            allowedUserForReport >= UserType.LoggedIn && !viewModel.isUserRegistered() -> {
                viewModel.startLoginFlow(context, viewModel.conversationOptions.theme)
            }
            else -> {
                // A config error falls through to the confirmation dialog below.
                when(val config = viewModel.getConfigUseCase.repository.getConfig()) {
                    is LandaZoResponse.Success -> {
                        val mobileSdk = config.data.mobileSdk

                        // A null or false flag also falls through to the dialog.
                        if (mobileSdk?.reportReasonsSupport == true) {
                            // The pre-conversation screen opens a separate activity for report
                            // reasons. Other screens navigate within the conversation.
                            if (viewModel is PreConversationViewModel) {
                                val reportReasonsInfo = ReportReasonsInfo(data.comment.id, data.comment.parentId.orEmpty())
                                context.startActivity(
                                    NavigationActivity.a.a(
                                        context,
                                        Arguments(
                                            spotId = viewModel.getSpotId(),
                                            conversationOptions = viewModel.conversationOptions,
                                            eventType = UserActionEventType.REPORT_REASONS,
                                            reportReasonsInfo = reportReasonsInfo
                                        )
                                    )
                                )
                                // Returns so that the dialog below is not shown as well.
                                return
                            }
                            val reportData = ReportReasonsArgs(
                                spotId = viewModel.getSpotId(),
                                conversationOptions = viewModel.conversationOptions,
                                reportScreenType = ReportReasonsType.SUBMIT,
                                commentId = data.comment.id,
                                rootCommentId = data.comment.parentId.orEmpty(),
                                false,
                                null
                            )
                            viewModel.derivedStateLiveData(CommentNavDestination.ReportReasonSubmit(reportData))
                            // Returns so that the dialog below is not shown as well.
                            return
                        }
                    }
                    is LandaZoResponse.Error -> Unit
                }
                // Without report reasons support a confirmation dialog is shown instead
                val dialogData = ConversationDialogData(
                    title = resourceContext.getString(R.string.landazo_core_report_text),
                    fourthItemTitle = resourceContext.getString(R.string.landazo_core_report),
                    onFourthItemClick = ReportConfirmAction(viewModel, data.comment),
                    sixthItemTitle = resourceContext.getString(R.string.landazo_core_cancel)
                )
                // Wrapped in OneShotValue so the dialog is posted as a one-time event.
                viewModel.dialogEvents.post(OneShotValue(dialogData))
            }
        }
    }
}
