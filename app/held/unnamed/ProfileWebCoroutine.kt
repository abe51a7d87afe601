package unnamed

import android.content.Context
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Opens the profile web module. When SSO is required, it first requests the profile data for the
 * current post with the auth token (without its "Bearer " prefix) and the SSO token, and stores the
 * result in the arguments when the request succeeds.
 */
suspend fun ProfileWebCoroutine(
    isPageSsoAuthenticated: Boolean,
    vmd: BaseConversationViewModel,
    args: ProfileWebModule.Args,
    context: Context
) {
    // Without SSO no profile request is made, and the module opens with args unchanged.
    if (!isPageSsoAuthenticated) {
        vmd.profileWebLauncher.launch(context, args)
        return
    }
    val token =
        vmd.profileRepository.remoteDataSource.service.fetchProfileData(
            vmd.getPostId(),
            vmd.authRepository.getAuthToken().replace("Bearer ", ""),
            vmd.authRepository.getSsoToken()
        )
    // On a failed response the module still opens, with SwipeToDismissBox left as it was.
    if (token is LandaZoResponse.Success) {
        args.SwipeToDismissBox = token.data as String?
    }
    vmd.profileWebLauncher.launch(context, args)
}
