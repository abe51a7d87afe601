package unnamed

/**
 * Resolves a value for [argument].
 */
interface ArgumentResolver {
    /**
     * The result is nullable, and nodes may map keys to null values.
     */
    fun resolve(argument: mf3, variables: sr5.b, nodes: Map<String, @JvmSuppressWildcards Any?>, toDataSerializerName: String): Any?
}
