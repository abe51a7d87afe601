/*
 * Handles a tap on a connect button: it stores the chosen network on the view model, tracks the
 * click, and for a SocialConnect publishes the built connect URL to loginUrl. An Error result and
 * other network types publish nothing.
 */
package landaZo.core.presentation.flow.login

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.SocialConnect
import landaZo.core.domain.model.LandaZoConnect
import unnamed.TrackLoginScreenClickedLambda

internal class LoginConnectListener(private val activity: LoginActivity) : ConnectButtonAdapter.ClickListener {
    override fun onItemClick(network: LandaZoConnect) {
        activity.viewModel.selectedConnect = network
        activity.viewModel.launch(TrackLoginScreenClickedLambda(activity.viewModel))
        when (network) {
            is SocialConnect -> {
                when (val response = activity.viewModel.socialRepository.buildSocialConnectUrl(network)) {
                    is LandaZoResponse.Success -> response.data
                    is LandaZoResponse.Error -> null
                }?.let {
                    activity.viewModel.loginUrl.value = it
                }
            }
            else -> {}
        }
    }
}
