/*
 * Opens a profile web module, first fetching a single-use token for the view model's post when
 * authentication is required.
 */
package unnamed

import android.content.Context
import landaZo.core.data.remote.model.responses.LandaZoResponse

suspend fun openProfileWebModuleLambda(
    requiresAuth: Boolean,
    viewModel: ConversationViewModel2,
    result: ProfileWebModule.Params,
    context: Context,
) {
    // Without auth, the params are passed on unchanged and no token request is made.
    if (!requiresAuth) {
        viewModel.webSdkProvider.openWebModule(context, result)
        return
    }
    val u = viewModel.singleUseTokenUseCase
    val postId = viewModel.requirePostId()
    val userSession = viewModel.userSession
    val authToken = userSession.getAuthToken()
    val ssoToken = userSession.getSsoToken()
    // The service expects the raw token without its "Bearer " prefix.
    val accessToken = authToken.replace("Bearer ", "", false)
    val response = u.repository.service.getSingleUseToken(postId, accessToken, ssoToken)
    // On any other response the token field is left as it was, and the module still opens.
    if (response is LandaZoResponse.Success<*>) {
        result.singleUseToken = response.data as String?
    }
    viewModel.webSdkProvider.openWebModule(context, result)
}
