package unnamed

import kotlin.jvm.functions.Function0

/**
 * Resolves [key] against [source] when invoked.
 */
class LazyLookup2(val source: KeyResolver, val key: String) : Function0<Any?> {
    /**
     * Resolves again on every call. No result is cached.
     */
    override fun invoke(): Any? = source.resolve(key)
}
