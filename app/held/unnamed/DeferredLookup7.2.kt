/*
 * On each invocation, picks a typed setting reader for one fixed key, according to the parameter
 * type named in spec, and returns it as a value getter.
 */
package unnamed

class DeferredLookup7(
    val spec: TypedParamSpec,
    val store: SettingsStore
) : () -> (() -> Any?)? {

    /**
     * The fixed key that every reader built below reads from store.
     */
    val key = "ad_unit_player_page_infinity_mpu"

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): (() -> Any?)? {
        val typeName = spec.typeName
        // Picks the typed setting reader that matches the declared parameter type
        val lookup: Any? = if (TypeNameMatcher.isType(java.lang.Boolean.TYPE, typeName)) {
            BooleanSettingLookup(store, key)
        } else if (TypeNameMatcher.isType(java.lang.Long.TYPE, typeName)) {
            LongSettingLookup(store, key)
        } else if (TypeNameMatcher.isType(java.lang.Integer.TYPE, typeName)) {
            IntSettingLookup(store, key)
        } else if (TypeNameMatcher.isType(java.lang.Double.TYPE, typeName)) {
            DoubleSettingLookup(store, key)
        } else if (TypeNameMatcher.isType(String::class.java, typeName)) {
            StringSettingLookup(store, key)
        } else {
            // Any type other than the five checked above yields null, so the caller gets no
            // getter.
            null
        }
        return lookup as (() -> Any?)?
    }
}
