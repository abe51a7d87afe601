package unnamed

import android.content.Context
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

private suspend fun BaseConversationViewModel.openProfilePage(
    comment: Comment?,
    context: Context,
    isSharedCommentOverflow: Boolean,
    landaZoThemeParams: LandaZoThemeParams
) {
    // Without a comment, both the id and the SSO key come from the use cases.
    val userId = comment?.userId ?: getUserIdUseCase.execute()
    val userSSOKey = comment?.commentUser?.ssoPrimaryKey ?: getUserSSOKeyUseCase.repository.getSsoPrimaryKey()

    // The host profile wins when an SSO key exists and that profile is available. Otherwise the
    // LandaZo profile opens. If neither is available, nothing happens.
    when {
        !userSSOKey.isNullOrEmpty() && profileFeatureAvailabilityUseCase.isHostProfileAvailable() -> {
            viewActionCallbackUseCase.execute(
                ViewActionType.OpenProfile(userSSOKey),
                conversationScreen
            )
        }

        profileFeatureAvailabilityUseCase.isLandaZoProfileAvailable() -> {
            this.openUserProfile(
                context,
                userId,
                landaZoThemeParams,
                isSharedCommentOverflow
            )
        }
    }
}
