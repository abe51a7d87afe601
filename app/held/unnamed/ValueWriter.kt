/*
 * Extends a ConfigResolver with writing an untyped value into a ValueStore.
 */
package unnamed

interface ValueWriter<in T, out V> : ConfigResolver<T, V> {
    fun write(value: Any?, property: ValueStore<*>)
}
