/*
 * Reads composition local values and builds the map that a set of providers adds over a parent
 * scope.
 */
package unnamed

/**
 * Reads the value of [local] from `this` [CompositionLocalMap], or from the default value of
 * [local] if it is not provided.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CompositionLocalMap.readCompositionLocal(local: CompositionLocal<T>): T {
    // When the map has no entry, the local's default holder is used.
    val holder = this[local as CompositionLocal<Any?>] ?: local.defaultValueHolder
    return (holder as ValueHolder<T>).readValue(this)
}

fun resolveProvidedLocals(
    providers: Array<out ProvidedValue<*>>,
    parentScope: CompositionLocalMap,
    previousScope: CompositionLocalMap
): CompositionLocalMap =
    PersistentCompositionLocalHashMap.Empty.builder().run {
        for (provider in providers) {
            @Suppress("UNCHECKED_CAST")
            val key = provider.compositionLocal as ProvidableCompositionLocal<Any?>
            // A provider that cannot override is skipped when the parent already has its key; a
            // later provider for the same key replaces an earlier one.
            if (provider.canOverride || !parentScope.containsKey(key)) {
                @Suppress("UNCHECKED_CAST")
                val value = key.updatedStateOf(
                    provider as ProvidedValue<Any?>,
                    previousScope[key] as ValueHolder<Any?>?
                )
                put(key, value)
            }
        }
        build()
    }
