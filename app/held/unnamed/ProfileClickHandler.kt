/*
 * Click callback for a comment's author. It sends one analytics event and then opens the profile
 * page. The Boolean argument decides which tracking coroutine runs, and the constructor flag
 * decides which target type is reported. Every job is started through BaseViewModel.launchJob on
 * the same view model.
 */
package unnamed

import android.content.Context

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

class ProfileClickHandler(
    context: Context,
    params: LandaZoThemeParams,
    comment: Comment,
    viewModel: BaseConversationViewModel,
    avatarClicked: Boolean
) : LambdaImpl(1), Function1<Boolean, Unit> {
    private val viewModel: BaseConversationViewModel = viewModel
    private val comment: Comment = comment
    /**
     * Set from avatarClicked. It selects "profile-avatar" over "profile-user-name" as the reported
     * target type.
     */
    private val showAvatar: Boolean = avatarClicked
    private val context: Context = context
    private val themeParams: LandaZoThemeParams = params

    override operator fun invoke(p1: Boolean) {
        val userClicked = p1
        val viewModel = this.viewModel
        // Carries the comment's id, parent id and author id, so both tracking coroutines report
        // the same event data.
        val commentMetadata = SendEventUseCase.AnalyticsParams(
            commentId = comment.id,
            parentId = comment.parentId,
            userId = comment.userId,
            targetType = if (showAvatar) "profile-avatar" else "profile-user-name"
        )
        // True launches the tracked event and false launches the untracked one. Either way,
        // exactly one tracking job starts before the profile job.
        if (userClicked) {

            BaseViewModel.launchJob(viewModel, TrackMyProfileClickedCoroutine(viewModel, commentMetadata, null))
        } else {
            BaseViewModel.launchJob(viewModel, UntrackMyProfileClickedCoroutine(viewModel, commentMetadata, null))
        }
        val context = this.context
        val themeParams = this.themeParams
        // The profile page job is launched on every invocation, whatever the value of p1. It also
        // receives that Boolean.
        BaseViewModel.launchJob(
            viewModel,
            OpenProfilePageCoroutine(
                comment,
                viewModel,
                context,
                userClicked,
                themeParams,
                null
            )
        )
    }
}
