/*
 * Opens a profile from a comment thread. It uses the comment's user id and SSO key, and falls back
 * to the current user's values when the comment or those fields are null. If the key is non-empty
 * and the profile feature is available, it sends an OpenProfile action tagged COMMENT_THREAD.
 * Otherwise, if guidelines should be shown, openUserProfile runs, and if neither holds nothing
 * happens.
 */
package unnamed

import android.content.Context
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

class CommentThreadOpenProfileContinuation(
    private val comment: Comment?,
    private val viewModel: ConversationViewModel2,
    private val context: Context,
    private val darkMode: Boolean,
    private val themeParams: LandaZoThemeParams,
) {
    suspend operator fun invoke() {
        val userId = comment?.userId ?: viewModel.userIdUseCase.execute()
        val userSsoKey = comment?.commentUser?.ssoPrimaryKey ?: viewModel.userSsoKeyUseCase.repository.getSsoPrimaryKey()

        if (!userSsoKey.isNullOrEmpty() && viewModel.profileFeatureAvailabilityUseCase.execute()) {
            viewModel.viewActionCallbackUseCase.onProfileViewAction(
                ProfileViewAction.OpenProfile(userSsoKey),
                ProfileViewOrigin.COMMENT_THREAD,
            )
        } else if (viewModel.profileFeatureAvailabilityUseCase.shouldShowCommunityGuidelines()) {
            viewModel.openUserProfile(context, userId, themeParams, darkMode)
        }
    }
}
