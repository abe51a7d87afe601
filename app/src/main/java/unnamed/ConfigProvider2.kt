/*
 * Keeps a Config in memory. It parses the config lazily from the session's stored string on the
 * first read, and it writes each new config both to memory and to the session.
 */
package unnamed

import landaZo.core.domain.model.config.Config

internal class ConfigProvider(
    private val sharedPreferencesProvider: UserSession
) {
    private var cachedConfig: Config? = null

    fun getConfig(): Config? {
        if (cachedConfig == null) {
            sharedPreferencesProvider.getLocale()?.let {
                cachedConfig = Config.fromJson(it)
            }
        }

        return cachedConfig
    }

    fun saveConfig(config: Config) {
        cachedConfig = config
        sharedPreferencesProvider.setConfig(config)
    }
}
