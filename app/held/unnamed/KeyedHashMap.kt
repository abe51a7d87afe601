/*
 * Adds no behavior; it forwards builder and path to HashMapIteratorBase, using V for both of its
 * value type arguments.
 */
package unnamed

class KeyedHashMap<K, V>(
    builder: EmptyArray,
    path: Array<ArrayIterator>?
) : HashMapIteratorBase<K, V, V>(builder, path)
