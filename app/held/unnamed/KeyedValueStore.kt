/*
 * Implements a typed attribute store over a mutable map supplied by subclasses through
 * backingMap(), which every operation fetches afresh. Values go in under their typed key, so get's
 * unchecked cast returns the type put stored; getRequired turns absence into
 * IllegalStateException.
 */
package unnamed

abstract class KeyedValueStore : KeyValueStore3 {

    abstract fun backingMap(): MutableMap<AttributeKey<*>, Any>

    override fun <T : Any> get(key: AttributeKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return backingMap()[key] as T?
    }

    override fun <T : Any> put(key: AttributeKey<T>, value: T) {
        backingMap()[key] = value
    }

    override fun keys(): List<AttributeKey<*>> {
        return backingMap().keys.toList()
    }

    override fun contains(key: AttributeKey<*>): Boolean {
        return backingMap().containsKey(key)
    }

    override fun <T : Any> getRequired(key: AttributeKey<T>): T {
        return get(key) ?: throw IllegalStateException("No instance for key $key")
    }
}
