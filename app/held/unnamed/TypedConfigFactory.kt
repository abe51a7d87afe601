/*
 * Chooses a loader for the fixed key by matching config.key against Boolean, Long, Int, Double and
 * String in that order. Each loader gets prefs and the key, and an unmatched type gives null.
 */
package unnamed

class TypedConfigFactory(
    val config: LayoutItemInfoHolder,
    val prefs: SettingsStore
) : () -> Any? {
    val key: String = "match_list_refresh_interval_config"

    override fun invoke(): Any? {
        val type = config.key

        val value = when {
            TypeMatcher.matches(Boolean::class.java, type) -> BooleanOrDefaultLoader(prefs, key)
            TypeMatcher.matches(Long::class.java, type) -> LongOrDefaultLoader(prefs, key)
            TypeMatcher.matches(Int::class.java, type) -> IntOrDefaultLoader(prefs, key)
            TypeMatcher.matches(Double::class.java, type) -> DoubleOrDefaultLoader(prefs, key)
            TypeMatcher.matches(String::class.java, type) -> StringOrDefaultLoader(prefs, key)
            else -> null
        }

        return value
    }
}
