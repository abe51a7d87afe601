/*
 * Reads the cached config and returns its connect networks, or passes a config error through
 * unchanged as an Error. Facebook, Twitter and Google entries are kept only when social login is
 * enabled. All other entries are always kept, in their original order.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.LandaZoConnectType
import landaZo.core.domain.model.config.Config

internal class ConnectionFilter(
    val config: ConfigRepository,
) {

    fun filterConnections(): LandaZoResponse<List<LandaZoConnect>> {
        return when (val configResult = config.getCachedConfig()) {
            is LandaZoResponse.Success -> {
                LandaZoResponse.Success(filter(configResult.data))
            }

            is LandaZoResponse.Error -> {
                LandaZoResponse.Error(configResult.error)
            }
        }
    }

    private fun filter(config: Config): List<LandaZoConnect> {
        // A null init or a null connectNetworks gives an empty list, not an error.
        val initConnections = config.init?.connectNetworks
        // A null mobileSdk or a null flag counts as disabled.
        val isSocialLoginEnabled = config.mobileSdk?.isSocialLoginEnabled == true

        return buildList {
            initConnections?.forEach { connection ->
                when (connection.type) {
                    LandaZoConnectType.FACEBOOK, LandaZoConnectType.TWITTER, LandaZoConnectType.GOOGLE -> {
                        if (isSocialLoginEnabled) {
                            add(connection)
                        }
                    }
                    else -> add(connection)
                }
            }
        }
    }
}
