/*
 * Returns the settings string stored under a fixed refresh-interval key, without parsing it.
 */
package unnamed

class MatchRefreshIntervalProvider(
    private val settings: SettingsStore
) : Function0<Any?> {
    private val refreshIntervalKey = "match_list_refresh_interval_config"

    override fun invoke(): Any? {
        return settings.getString(refreshIntervalKey)
    }
}
