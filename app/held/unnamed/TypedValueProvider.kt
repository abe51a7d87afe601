/*
 * Picks a lookup over store for the fixed key "optional_bottom_tab" based on config.listTypeName.
 * Boolean, Long, Int, Double and String each get their own lookup, and any other type yields null.
 */
package unnamed

class TypedValueProvider(
    private val config: LazyValueProvider,
    private val store: SettingsStore,
) : () -> (() -> Any?)? {
    private val key = "optional_bottom_tab"

    /**
     * The checks run in order and the first match wins.
     */
    override fun invoke(): (() -> Any?)? = when {
        ClassUtils.isType(java.lang.Boolean.TYPE, config.listTypeName) -> NameLookupThunk(store, key)
        ClassUtils.isType(java.lang.Long.TYPE, config.listTypeName) -> LongValueLookup(store, key)
        ClassUtils.isType(Integer.TYPE, config.listTypeName) -> CachedIdLookup(store, key)
        ClassUtils.isType(java.lang.Double.TYPE, config.listTypeName) -> KeyedInvoker(store, key)
        ClassUtils.isType(String::class.java, config.listTypeName) -> StringValueLookup(store, key)
        else -> null
    } as (() -> Any?)?
}
