package unnamed

/** A remote config whose values are the given map (the tests' served config); nothing is fetched. */
internal class MapSettingsStore(private val values: Map<String, String>) : SettingsStore {
    override fun getAll() = values
    override fun getBoolean(key: String) = values[key]?.toBooleanStrict()
    override fun getLong(key: String) = values[key]?.toLong()
    override fun getString(key: String) = values[key]
    override fun observe(key: ClickHandlerWithSuffix, listener: SettingsListener) = Unit
}
