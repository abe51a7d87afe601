/*
 * Builds a typed settings value for the fixed compatible countries key. The wrapper class is
 * chosen from the source's type name, and the result is null when no supported type matches. The
 * result is passed to FunctionArity.check before it is returned.
 */
package unnamed

class CompatibleCountriesProvider(
    @JvmField val source: TypeSpec,
    @JvmField val scope: SettingsStore,
) : () -> Any? {
    @JvmField
    val key = "compatible_countries"

    override fun invoke(): Any? {
        val typeName = source.typeName
        // Checks run top to bottom and the first match wins. For example, a type name matching
        // Long yields a LongSettingValue bound to this store and key.
        val value: Any? = when {
            TypeNames.matches(Boolean::class.java, typeName) -> {
                BooleanSettingValue(scope, key)
            }
            TypeNames.matches(Long::class.java, typeName) -> {
                LongSettingValue(scope, key)
            }
            TypeNames.matches(Int::class.java, typeName) -> {
                IntSettingValue(scope, key)
            }
            TypeNames.matches(Double::class.java, typeName) -> {
                DoubleSettingValue(scope, key)
            }
            TypeNames.matches(String::class.java, typeName) -> {
                StringSettingValue(scope, key)
            }
            else -> null
        }
        FunctionArity.check(0, value)
        return value
    }
}
