package unnamed

/**
 * A getter that picks the config value reader matching the configured type.
 *
 * @param configSource source of the configured type name.
 * @param settingsStore store the chosen reader reads from.
 */
class ConfigValueProvider<T : Any?>(
    private val configSource: ConfigSource,
    private val settingsStore: SettingsStore
) : () -> (() -> T)? {

    /**
     * Every reader uses this one fixed key, whatever T is.
     */
    private val key = "openweb_compatible_languages"

    /**
     * Returns the reader for the first matching type, or null when no type matches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): (() -> T)? {
        // The cast is unchecked, so a mismatch between T and the configured type is not caught
        // here.
        val matchingConfigSource = configSource.typeName

        // Checks run in order and the first match wins. Any other type yields null.
        return when {
            ClassUtils.areSameType(Boolean::class.java, matchingConfigSource) -> {
                BooleanConfigValue(settingsStore, key)
            }
            ClassUtils.areSameType(Long::class.java, matchingConfigSource) -> {
                LongConfigValue(settingsStore, key)
            }
            ClassUtils.areSameType(Int::class.java, matchingConfigSource) -> {
                IntConfigValue(settingsStore, key)
            }
            ClassUtils.areSameType(Double::class.java, matchingConfigSource) -> {
                DoubleConfigValue(settingsStore, key)
            }
            ClassUtils.areSameType(String::class.java, matchingConfigSource) -> {
                StringConfigValue(settingsStore, key)
            }
            else -> null
        } as (() -> T)?
    }
}
