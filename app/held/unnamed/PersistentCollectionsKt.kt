/*
 * Converts arrays, iterables and maps into immutable lists and maps. Conversions first reuse an
 * input that is already of the target immutable type. They next build it directly if it is a
 * matching builder. Otherwise they copy every element or entry into a new builder started from an
 * empty instance.
 */
package unnamed

/**
 * Copies the varargs onto the shared empty list in one addAll. With no arguments, the result is
 * the empty list with nothing added.
 */
public fun <E> persistentListOf(vararg elements: E): FrozenList<E> {
    return EmptyCollections.emptyList.addAll(ArrayHelpers.asList(elements))
}

/**
 * A Collection is added with a single addAll. Any other Iterable is streamed into a builder from
 * this list and then built.
 */
public fun <E> FrozenList<E>.addAllToList(elements: Iterable<E>): FrozenList<E> {
    val result: FrozenList<E>
    if (elements is Collection<*>) {
        result = this.addAll(elements as Collection<E>)
    } else {
        val builder = this.toBuilder()
        CollectionHelpers.addAll(elements, builder)
        result = builder.build()
    }
    return result
}

/**
 * Returned unchanged if it is already a SerializableMap, or built directly if it is a
 * FrozenMap.Builder. Otherwise every entry is copied with putAll into a builder from an empty
 * OrderedFrozenMap.
 */
public fun <K, V> LinkedHashMap<K, V>.toImmutableMap(): SerializableMap<K, V> {
    val existing: SerializableMap<K, V>?
    if (this is SerializableMap<*, *>) {
        existing = this as? SerializableMap<K, V>
    } else {
        existing = null
    }
    if (existing == null) {
        var built: FrozenMap<K, V>? = null
        val mapBuilder: FrozenMap.Builder<K, V>?
        if (this is FrozenMap.Builder<*, *>) {
            mapBuilder = this as? FrozenMap.Builder<K, V>
        } else {
            mapBuilder = null
        }
        if (mapBuilder != null) {
            built = mapBuilder.build()
        }
        if (built != null) {
            return built
        }
        val emptyMap = OrderedFrozenMap.EMPTY
        val builder = OrderedFrozenMap.Companion.empty<K, V>().builder()
        builder.putAll(this)
        return builder.build()
    }
    return existing
}

/**
 * Same three steps as the map conversions. The copy case appends this to the empty list through
 * addAllToList, so a Collection input takes the single addAll path.
 */
public fun <T> Iterable<T>.toPersistentList(): FrozenList<T> {
    val existing: FrozenList<T>?
    if (this is FrozenList<*>) {
        existing = this as? FrozenList<T>
    } else {
        existing = null
    }
    if (existing == null) {
        var built: FrozenList<T>? = null
        val listBuilder: FrozenList.Builder<T>?
        if (this is FrozenList.Builder<*>) {
            listBuilder = this as? FrozenList.Builder<T>
        } else {
            listBuilder = null
        }
        if (listBuilder != null) {
            built = listBuilder.build()
        }
        if (built == null) {
            return EmptyCollections.emptyList.addAllToList(this)
        }
        return built
    }
    return existing
}

/**
 * Only an OrderedFrozenMap is returned as is. Any other FrozenMap that is not a FrozenMapBuilder
 * is copied entry by entry into a new OrderedFrozenMap.
 */
public fun <K, V> Map<K, V>.toPersistentMap(): FrozenMap<K, V> {
    val existing: FrozenMap<K, V>?
    if (this is OrderedFrozenMap<*, *>) {
        existing = this as? FrozenMap<K, V>
    } else {
        existing = null
    }
    if (existing == null) {
        var built: FrozenMap<K, V>? = null
        val mapBuilder: FrozenMapBuilder<K, V>?
        if (this is FrozenMapBuilder<*, *>) {
            mapBuilder = this as? FrozenMapBuilder<K, V>
        } else {
            mapBuilder = null
        }
        if (mapBuilder != null) {
            built = mapBuilder.build()
        }
        if (built == null) {
            val emptyMap = OrderedFrozenMap.EMPTY
            val builder = OrderedFrozenMap.Companion.empty<K, V>().builder()
            builder.putAll(this)
            return builder.build()
        }
        return built
    }
    return existing
}
