/*
 * Picks a supplier for the fixed key "top_players" by testing descriptor.typeName against Boolean,
 * Long, Int, Double and String in that order. Any other type yields null, and the result is cast
 * to a supplier of Any?.
 */
package unnamed

class TypedValueSupplier(private val descriptor: ValueStore, private val store: SettingsStore): () -> (() -> Any?)? {
    private val key: String = "top_players"

    override operator fun invoke(): (() -> Any?)? = when {
        descriptor.typeName.isType<Boolean>() -> BooleanValueSupplier(store, key)
        descriptor.typeName.isType<Long>() -> LongValueSupplier(store, key)
        descriptor.typeName.isType<Int>() -> IntValueSupplier(store, key)
        descriptor.typeName.isType<Double>() -> DoubleValueSupplier(store, key)
        descriptor.typeName.isType<String>() -> StringValueSupplier(store, key)
        else -> null
    } as (() -> Any?)?
}
