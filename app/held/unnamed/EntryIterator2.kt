/*
 * Iterates a map's entries through BaseMapIterator over the given arrays.
 */
package unnamed

internal class EntryIterator2<K, V>(
    emptyArray: EmptyArray,
    arrays: Array<ArrayIterator3>,
) : BaseMapIterator<K, V, Map.Entry<K, V>>(emptyArray, arrays)
