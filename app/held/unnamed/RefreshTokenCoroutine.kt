/*
 * Refreshes the user token. On success it sends a registration-success analytics event and posts
 * login success. On error it tracks the failure, dismisses loading and posts a generic error
 * message.
 */
package unnamed

import java.util.Locale

import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse

private suspend fun LoginViewModel.refreshToken() {
  when (userTokenRefresher.refreshUserToken(token())) {
    is LandaZoResponse.Success -> {
      sendEventUseCase.sendEvent(
          eventType = AnalyticsEventType.REGISTRATION_SCREEN_SUCCESS,
          analyticExtraData = AnalyticsParams(postId = token(), targetType = landaZoConnect?.type?.name?.lowercase(Locale.ENGLISH))
      )
      loginSuccessEvent.post(Unit)
    }

    is LandaZoResponse.Error -> {
      // Failure tracking runs in its own launched coroutine, so the dismiss and error posts that
      // follow do not wait for it.
      launch { trackLoginFailure() }
      dismissLoadingEvent.post(Unit)
      errorMessage.post(resourceProvider.getString(R.string.landazo_core_general_error))
    }
  }
}
