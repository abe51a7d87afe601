/*
 * Holds argument checks, tile-mode helpers and serializer lookup for Kotlin types.
 * builtinSerializer maps collection, map, entry, pair, ConsentFlags and array classes to
 * serializers built from argument serializers that are already resolved, and falls back to
 * PlatformSerializers. serializersForTypes resolves those argument serializers from a module, and
 * on a miss it either returns null or throws through requireSerializer. findDefaultSerializer
 * tries the platform lookup before BuiltinSerializers.byClass.
 */
@file:JvmName("SerializerHelpersKt")
@file:KeepMarker

package unnamed

import androidx.annotation.NonNull

/**
 * The exception carries message and is thrown only when condition is false.
 */
fun checkArgument(@NonNull message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Zero passes; only negative values throw, and the exception has no message.
 */
fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

@NonNull
fun checkNotNullValue(value: Any?, @NonNull message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun tileModeEquals(left: Int, right: Int): Boolean {
    return left == right
}

/**
 * Takes a 5-bit slot, 0 to 31. Example: initialValue 928 with shift 5 gives 928 shr 5 = 29, and 29
 * and 31 = 29.
 */
fun indexSegment(initialValue: Int, shift: Int): Int {
    return (initialValue shr shift) and 0x1f
}

/**
 * serializers must be in type-argument order, with one entry for lists, sets and arrays, two for
 * maps, entries and pairs, and three for ConsentFlags; fewer entries throw an index error.
 * elementClassifierIfArray is invoked only for array types.
 */
fun builtinSerializer(
    type: KClass<*>,
    serializers: ArrayList<KSerializer<Any?>>,
    elementClassifierIfArray: Function0<*>
): KSerializer<*>? {
    // List and MutableList (and likewise Set and Map) map to the same Java class.
    var serializer: KSerializer<*>? = if (type == ClassReferences.kotlinClass(Collection::class.java)
        || type == ClassReferences.kotlinClass(List::class.java)
        || type == ClassReferences.kotlinClass(MutableList::class.java)
        || type == ClassReferences.kotlinClass(ArrayList::class.java)
    ) {
        ArrayListSerializer(serializers[0])
    } else if (type == ClassReferences.kotlinClass(HashSet::class.java)) {
        HashSetSerializer(serializers[0])
    } else if (type == ClassReferences.kotlinClass(Set::class.java)
        || type == ClassReferences.kotlinClass(MutableSet::class.java)
        || type == ClassReferences.kotlinClass(LinkedHashSet::class.java)
    ) {
        LinkedHashSetSerializer(serializers[0])
    } else if (type == ClassReferences.kotlinClass(HashMap::class.java)) {
        HashMapSerializer(serializers[0], serializers[1])
    } else if (type == ClassReferences.kotlinClass(Map::class.java)
        || type == ClassReferences.kotlinClass(MutableMap::class.java)
        || type == ClassReferences.kotlinClass(LinkedHashMap::class.java)
    ) {
        LinkedHashMapSerializer(serializers[0], serializers[1])
    } else if (type == ClassReferences.kotlinClass(Map.Entry::class.java)) {
        SerializerFactoriesKt.mapEntrySerializer(serializers[0], serializers[1])
    } else if (type == ClassReferences.kotlinClass(Pair::class.java)) {
        SerializerFactoriesKt.pairSerializer(serializers[0], serializers[1])
    } else if (type == ClassReferences.kotlinClass(ConsentFlags::class.java)) {
        SerializerFactoriesKt.tripleSerializer(serializers[0], serializers[1], serializers[2])
    } else if (JvmClassMapping.getJavaClass(type).isArray) {
        SerializerFactoriesKt.arraySerializer(elementClassifierIfArray.invoke() as KClass<Any>, serializers[0])
    } else {
        null
    }
    // When no branch above matches, the platform lookup receives the Java class and every argument
    // serializer, and its result is returned even if it is null.
    if (serializer == null) {
        serializer = PlatformSerializers.constructForTypeArgs(JvmClassMapping.getJavaClass(type), *serializers.toTypedArray())
    }
    return serializer
}

fun newArgsArray(first: Any?): Array<Any?> {
    // The array has 32 slots; only the first is filled and the rest stay null.
    val buffer = arrayOfNulls<Any?>(32)
    buffer[0] = first
    return buffer
}

fun requireSerializer(module: SerializersModule, type: KType): KSerializer<Any?> {
    val serializer = KTypeCreator.createType(module, type, true)
    if (serializer == null) {
        PlatformSerializers.throwNotRegistered(TypeClassifiers.classOf(type))
        // If throwNotRegistered returns normally, this still ends the call, so the function never
        // returns null.
        throw NullPointerException()
    }
    return serializer
}

fun findDefaultSerializer(type: KClass<*>): KSerializer<*>? {
    val noArgs = arrayOf<KSerializer<*>>()
    var serializer: KSerializer<*>? = PlatformSerializers.constructForTypeArgs(JvmClassMapping.getJavaClass(type), *noArgs)
    if (serializer == null) {
        serializer = BuiltinSerializers.byClass[type]
    }
    return serializer
}

fun serializersForTypes(module: SerializersModule, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<Any?>>? {
    // In this mode, the first type without a serializer makes the whole result null. With
    // failOnMissing true, every type goes through requireSerializer, which throws instead.
    if (!failOnMissing) {
        val argsSerializers = ArrayList<KSerializer<Any?>>(CollectionUtils2.sizeOrDefault(typeArguments, 10))
        for (type in typeArguments) {
            val serializer = KTypeCreator.createType(module, type, false) ?: return null
            argsSerializers.add(serializer)
        }
        return argsSerializers
    }
    val argsSerializers = ArrayList<KSerializer<Any?>>(CollectionUtils2.sizeOrDefault(typeArguments, 10))
    for (type in typeArguments) {
        argsSerializers.add(requireSerializer(module, type))
    }
    return argsSerializers
}

/**
 * Example: 2 gives "Mirror", and any value outside 0 to 3 gives "Unknown".
 */
fun tileModeToString(value: Int): String {
    if (tileModeEquals(value, 0)) {
        return "Clamp"
    }
    if (tileModeEquals(value, 1)) {
        return "Repeated"
    }
    if (tileModeEquals(value, 2)) {
        return "Mirror"
    }
    if (tileModeEquals(value, 3)) {
        return "Decal"
    }
    return "Unknown"
}
