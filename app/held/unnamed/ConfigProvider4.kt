/*
 * Unwraps the response from GetConfigUseCase into a Config, turning a failure response into a
 * thrown exception.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

internal class ConfigProvider4(private val getConfigUseCase: GetConfigUseCase) : BaseUseCase(0) {

    fun getConfig(): Config =
        when (val response = getConfigUseCase()) {
            is LandaZoResponse.Error -> throw response.error
            is LandaZoResponse.Success -> {
                response.data
            }
        }
}
