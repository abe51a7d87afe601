/*
 * Readable value state whose held value can be replaced through set.
 */
package unnamed

interface MutableValue<V> : ReadableValue<V>, ValueState {

    fun set(value: V)
}
