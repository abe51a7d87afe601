/*
 * Passes its builder and iterators unchanged to MapBuilderIterator, fixing the third type argument
 * to K.
 */
package unnamed

class KeyedArrayMap<K, V>(builder: MapBuilder, iterators: Array<ArrayIterator3>) : MapBuilderIterator<K, V, K>(builder, iterators)
