/*
 * Helper functions that build composite serializers from component serializers. Each factory
 * passes its arguments unchanged to a single constructor and returns the new object, so callers
 * can nest serializers without naming the concrete classes.
 */
package unnamed

public fun <A, B, C> tripleSerializer(
    aSerializer: MutableStateStore<A>,
    bSerializer: MutableStateStore<B>,
    cSerializer: MutableStateStore<C>
): TripleSerializer<A, B, C> {
    return TripleSerializer(aSerializer, bSerializer, cSerializer)
}

public fun <T : Any, E : T?> classArraySerializer(
    kClass: SelectableOption<T>,
    elementSerializer: MutableStateStore<E>
): ObjectArraySerializer<T, E> {
    return ObjectArraySerializer(kClass, elementSerializer)
}

public fun <E> elementListSerializer(
    elementSerializer: MutableStateStore<E>
): ElementListSerializer<E> {
    return ElementListSerializer(elementSerializer)
}

public fun <K, V> keyValueSerializer(
    keySerializer: MutableStateStore<K>,
    valueSerializer: MutableStateStore<V>
): KeyValueSerializer<K, V> {
    return KeyValueSerializer(keySerializer, valueSerializer)
}

public fun <K, V> keyValueMapSerializer(
    keySerializer: MutableStateStore<K>,
    valueSerializer: MutableStateStore<V>
): KeyValueMapSerializer<K, V> {
    return KeyValueMapSerializer(keySerializer, valueSerializer)
}

public fun <K, V> keyValuePairSerializer(
    keySerializer: MutableStateStore<K>,
    valueSerializer: MutableStateStore<V>
): KeyValuePairSerializer<K, V> {
    return KeyValuePairSerializer(keySerializer, valueSerializer)
}

public fun SerializerObject.touchSerializerObject() {
    val serializer = StringSerializer
}

/**
 * Avoids double wrapping: a serializer whose descriptor is already nullable is returned as is, and
 * any other is wrapped in NullableSerializer.
 */
public fun <T> MutableStateStore<T>.nullableSerializer(): MutableStateStore<T> {
    return if (descriptor.isNullable) {
        this
    } else {
        NullableSerializer(this)
    }
}
