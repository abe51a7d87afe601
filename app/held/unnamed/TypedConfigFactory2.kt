/*
 * Picks a typed lookup over the settings store based on the descriptor's type name, always under
 * the fixed betting_config namespace. Boolean, Long, Int, Double and String each map to their own
 * lookup class. The result goes through Checks.requireResult before it is returned.
 */
package unnamed

internal class TypedConfigFactory2(
    private val descriptor: TypeDescriptor,
    private val storage: SettingsStore,
) : () -> Any? {

    private val namespace = "betting_config"

    override operator fun invoke(): Any? {
        val typeName = descriptor.type

        // The checks run in order and the first match wins. A type name that matches none of them
        // yields null.
        val resultType: Any? = when {
            TypeMatcher.matches(Boolean::class.java, typeName) -> DeferredKeyLookup(storage, namespace)
            TypeMatcher.matches(Long::class.java, typeName) -> RegistryLookup(storage, namespace)
            TypeMatcher.matches(Int::class.java, typeName) -> LongLookupInt2(storage, namespace)
            TypeMatcher.matches(Double::class.java, typeName) -> DoubleLookup(storage, namespace)
            TypeMatcher.matches(String::class.java, typeName) -> StringLookup(storage, namespace)
            else -> null
        }

        // Every branch, including the null fallthrough, reaches this check before the return.
        Checks.requireResult(0, resultType)
        return resultType
    }
}
