/*
 * Chooses, from the configured value type, a lookup that reads one fixed preference key from the
 * settings store, or no lookup when the type is not supported.
 */
package unnamed

internal class ResurfaceCountPreferenceFactory(
    private val preferenceSpec: ConfigurableProvider,
    private val dataStore: SettingsStore
) : () -> (() -> Any?)? {

    private val preferenceKey = "authentication_resurface_counts"

    // Picks the preference accessor that matches the configured value type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): (() -> Any?)? {
        val type = preferenceSpec.type

        // Checks run in order and the first matching type wins. Any type outside Boolean, Long,
        // Int, Double and String yields null, and the result is cast unchecked to a nullable
        // accessor.
        return when {
            TypeMatcher.matches(Boolean::class.java, type) -> {
                LazyStringLookup(dataStore, preferenceKey)
            }

            TypeMatcher.matches(Long::class.java, type) -> StringLookupInvoker3(
                dataStore,
                preferenceKey
            )

            TypeMatcher.matches(Int::class.java, type) -> IntValueLookup2(dataStore, preferenceKey)
            TypeMatcher.matches(Double::class.java, type) -> DoubleValueLookup(
                dataStore,
                preferenceKey
            )

            TypeMatcher.matches(
                String::class.java,
                type
            ) -> NonBlankStringLookup16(dataStore, preferenceKey)

            else -> null
        } as (() -> Any?)?
    }
}
