/*
 * Handles a click on a comment author's profile. It builds analytics parameters from the comment,
 * tagged as an avatar or a user-name click, and picks the my-profile or other-user event. It then
 * starts the event send and the profile opening, in that order, through the presenter's
 * launchInScope.
 */
package unnamed

import android.content.Context
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

class ProfileClickHandler2(
    val context: Context,
    val themeParams: LandaZoThemeParams,
    val comment: Comment,
    val presenter: ConversationViewModel2,
    val avatarClick: Boolean,
) : Function1<Boolean, Unit> {
    override fun invoke(isMyUser: Boolean) {
        presenter.apply {
            val eventParams = SendEventUseCase.AnalyticsParams(
                messageId = comment.id,
                parentId = comment.parentId,
                userId = comment.userId,
                itemType = if (avatarClick) "profile-avatar" else "profile-user-name",
            )

            val event = if (isMyUser) SortOrder.MY_PROFILE_CLICKED else SortOrder.USER_PROFILE_CLICKED
            launchInScope(SendProfileClickEvent(this, event, eventParams, null))
            launchInScope(CommentThreadOpenProfileContinuation(comment, this, context, isMyUser, themeParams, null))
        }
    }
}
