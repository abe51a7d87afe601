/*
 * Picks a provider for the fixed ad-unit key based on the setting's type name, and returns it as a
 * nullable no-argument function.
 */
package unnamed

class TypedValueProviderFactory(
    private val source: TypedSetting,
    private val storage: SettingsStore,
) : () -> Any? {

    private val adUnitId = "ad_unit_competition_page_top_mpu"

    override fun invoke(): Any? {
        val typeName = source.typeName
        // The checks run in order and the first match wins. A type name that matches none of them
        // gives null rather than an exception.
        val factory = when {
            ClassUtils.matches(Boolean::class.java, typeName) -> BooleanProvider(storage, adUnitId)
            ClassUtils.matches(Long::class.java, typeName) -> LongProvider(storage, adUnitId)
            ClassUtils.matches(Int::class.java, typeName) -> IntProvider(storage, adUnitId)
            ClassUtils.matches(Double::class.java, typeName) -> DoubleProvider(storage, adUnitId)
            ClassUtils.matches(String::class.java, typeName) -> StringProvider(storage, adUnitId)
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        return factory as (() -> Any?)?
    }
}
