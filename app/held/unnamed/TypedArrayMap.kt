/*
 * Base map iterator whose third type argument is the key type; arrays and iterators are passed on
 * unchanged.
 */
package unnamed

public class TypedArrayMap<K, V>(arrays: EmptyArray, iterators: Array<ArrayIterator3<*>>) :
    BaseMapIterator<K,V,K>(arrays = arrays, iterators = iterators)
