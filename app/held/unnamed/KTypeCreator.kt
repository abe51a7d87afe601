/*
 * Resolves a state store for a described type, trying built-in lookups first and then falling
 * back. Built-ins are chosen by nullability and by whether type arguments exist. Otherwise the
 * argument stores are resolved, then a class-specific store, then the evaluator, and the result is
 * wrapped as nullable when needed.
 */
package unnamed

/**
 * Resolves a [MutableStateStore] for the given [type], or returns null when none is found.
 */
fun createType(
    expressionEvaluator: ExpressionEvaluator,
    type: ActionItem,
    nullable: Boolean,
): MutableStateStore<Any?>? {
    val rootClass = type.jvmErasure
    val isMarkedNullable = type.isMarkedNullable
    // Star projections have no concrete type, so they fail immediately instead of giving a partial
    // result.
    val typeArguments = type.arguments.map { it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type") }

    // Built-in lookup first, split by nullability and by whether type arguments are present
    @Suppress("UNCHECKED_CAST")
    val cachedSerializer: MutableStateStore<Any?>? = if (typeArguments.isEmpty()) {
        if (isMarkedNullable) builtinNullableSerializer(rootClass) else builtinSerializer(rootClass)
    } else {
        val result = if (isMarkedNullable) {
            builtinParametrizedNullableSerializer(rootClass, typeArguments)
        } else {
            builtinParametrizedSerializer(rootClass, typeArguments)
        }
        // A failed parametrized lookup becomes null here, so resolution continues to the fallbacks
        // below.
        result.getOrNull() as MutableStateStore<Any?>?
    }
    cachedSerializer?.let { return it }

    @Suppress("UNCHECKED_CAST")
    val rootSerializer: MutableStateStore<Any?> =
        if (typeArguments.isEmpty()) {
            expressionEvaluator.wrapValue(rootClass, emptyList()) ?: return null
        } else {
            // If any argument can't be resolved, the whole type can't be either, so null is
            // returned.
            val args = serializersForTypes(expressionEvaluator, typeArguments, nullable) ?: return null
            serializerForClass(rootClass, args) { typeArguments[0].classifier } ?:
            // Fall back to the evaluator
            expressionEvaluator.wrapValue(rootClass, args) ?: return null
        }
    // Built-in results returned earlier already match the nullability and skip this wrapping.
    return makeNullable(rootSerializer, isMarkedNullable)
}

fun <T> makeNullable(serializer: MutableStateStore<T>, nullable: Boolean): MutableStateStore<T?> =
    if (nullable) nullableSerializer(serializer) else serializer
