/*
 * Wraps a handler for start-SSO responses as a one-argument function object. Each response is
 * passed unchanged to onResult.
 */
package unnamed

internal class SsoResponseCallback(
    private val onResult: (landaZo.core.data.remote.model.responses.LandaZoResponse<landaZo.common.model.StartSSOResponse>) -> Unit
) : Function1<landaZo.core.data.remote.model.responses.LandaZoResponse<landaZo.common.model.StartSSOResponse>, Unit> {

    override operator fun invoke(response: landaZo.core.data.remote.model.responses.LandaZoResponse<landaZo.common.model.StartSSOResponse>) {
        onResult(response)
    }
}
