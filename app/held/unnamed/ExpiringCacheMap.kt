/*
 * Passes builder and node iterators unchanged to MapBuilderIterator, using V twice.
 */
package unnamed

public class ExpiringCacheMap<K, V>(builder: MapBuilder, nodeIterators: Array<MapNodeIterator>) : MapBuilderIterator<K, V, V>(builder, nodeIterators)
