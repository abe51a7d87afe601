/*
 * Collects initializers keyed by type and builds an InitializerViewModelFactory from them. Because
 * the map is linked, they are passed in registration order.
 */
package unnamed

class InitializerRegistry {

    @JvmField
    val initializers = LinkedHashMap<TypeKey, TypedInitializer<*>>()

    fun register(
        clazz: TypeKey,
        initializer: Function1<*, *>,
    ) {
        // Each key may be registered once; a second registration throws and leaves the first one
        // in place.
        if (!initializers.containsKey(clazz)) {
            initializers[clazz] = TypedInitializer(clazz, initializer)
        } else {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName()}."
            )
        }
    }

    fun build(): InitializerViewModelFactory {
        val initializerArray = initializers.values.toTypedArray()
        return InitializerViewModelFactory(*initializerArray)
    }

}
