/*
 * Builds a reader function for the fixed key, choosing the provider class from the flag
 * definition's type name.
 */
package unnamed

public class FlagPreferenceProvider(
    private val flagDefinition: BooleanOrDefaultResolver,
    private val preferences: SettingsStore
) : Function0<Any?> {
    private val key = "contact_info_page_enabled"

    override fun invoke(): Any? {
        // Types are tested in order Boolean, Long, Int, Double, String, and the first match wins;
        // any other type yields null. The result is cast to a nullable function type.
        return when {
            flagDefinition.typeName.matches<Boolean>() -> {
                BooleanPreferenceProvider(preferences, key)
            }
            flagDefinition.typeName.matches<Long>() -> {
                LoadIndexProvider(preferences, key)
            }
            flagDefinition.typeName.matches<Int>() -> {
                FrameMetricsListener(preferences, key)
            }
            flagDefinition.typeName.matches<Double>() -> {
                PreferenceValueProvider(preferences, key)
            }
            flagDefinition.typeName.matches<String>() -> {
                StringPreferenceProvider(preferences, key)
            }
            else -> null
        } as (() -> Any?)?
    }
}
