/*
 * Builds a listener over store for the fixed provider key, choosing its kind by matching source's
 * type name against boolean, long, int, double and String, in that order. Any other type name
 * gives null.
 */
package unnamed

// Picks the value listener that matches the type name of [source].
class TypedValueFactory3(
    val source: StringValueResolver13,
    val store: SettingsStore
) : () -> Any? {
    /**
     * Every listener this factory creates is given this same key.
     */
    val provider = "ad_unit_article_unibet_commenting_banner"

    override operator fun invoke(): Any? {
        val t = source.typeName
        return when {
            TypeNames.matches(Boolean::class.javaPrimitiveType, t) -> BooleanValueListener(store, provider)
            TypeNames.matches(Long::class.javaPrimitiveType, t) -> LongValueListener(store, provider)
            TypeNames.matches(Int::class.javaPrimitiveType, t) -> IntValueListener(store, provider)
            TypeNames.matches(Double::class.javaPrimitiveType, t) -> DoubleValueListener(store, provider)
            TypeNames.matches(String::class.java, t) -> StringValueListener(store, provider)
            else -> null
        }
    }
}
