/*
 * On each call, builds a settings lookup for the fixed "match_list_days" key. The lookup class is
 * chosen by whether the property's type name matches Boolean, Long, Int, Double or String. No
 * match yields null, which is passed to requireLookup before the result is returned.
 */
package unnamed

class TypedValueFactory5(
    val property: RemoteConfig.TypedKey,
    val store: SettingsStore,
) : Function0<Any?> {
    val key = "match_list_days"

    override fun invoke(): Any? {
        val typeName = property.typeName
        val lookup = if (matches(Boolean::class.java, typeName)) {
            BooleanLookup(store, key)
        } else if (matches(Long::class.java, typeName)) {
            LongLookup(store, key)
        } else if (matches(Int::class.java, typeName)) {
            IntLookup(store, key)
        } else if (matches(Double::class.java, typeName)) {
            ValueLookupFunction(store, key)
        } else if (matches(String::class.java, typeName)) {
            NonBlankStringLookup9(store, key)
        } else {
            null
        }
        requireLookup(0, lookup)
        return lookup
    }
}
