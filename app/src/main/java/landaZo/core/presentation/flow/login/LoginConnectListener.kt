package landaZo.core.presentation.flow.login

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.SocialConnect
import landaZo.core.domain.model.LandaZoConnect

internal class LoginConnectListener(private val activity: LoginActivity) : ConnectButtonAdapter.ClickListener {
    override fun onItemClick(network: LandaZoConnect) {
        // The choice is stored on the view model first.
        activity.viewModel.selectedConnect = network
        when (network) {
            is SocialConnect -> {
                // Only a SocialConnect produces a login URL. An error response leaves loginUrl
                // unchanged.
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
