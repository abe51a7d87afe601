/*
 * Picks a lookup for the "feature_flag_liveramp" key in SettingsStore according to the type name
 * that BooleanSettingResolver reports, and returns it as a nullable function.
 */
package unnamed

internal class FeatureFlagProvider2(
    private val valueResolver: BooleanSettingResolver,
    private val store: SettingsStore,
) : () -> (() -> Boolean?)? {
    private val key = "feature_flag_liveramp"

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): (() -> Boolean?)? {
        val typeName = valueResolver.typeName
        // Branches are tried top to bottom and the first match wins. A type name matching none of
        // the five gives null.
        return when {
            Boolean::class.javaPrimitiveType.matches(typeName) ->
                OptionalBooleanLookup(store, key)
            Long::class.javaPrimitiveType.matches(typeName) ->
                OptionalLongLookup(store, key)
            Int::class.javaPrimitiveType.matches(typeName) ->
                OptionalIntLookup(store, key)
            Double::class.javaPrimitiveType.matches(typeName) ->
                OptionalDoubleLookup(store, key)
            String::class.java.matches(typeName) ->
                OptionalStringLookup(store, key)
            else -> null
        } as (() -> Boolean?)?
    }
}
