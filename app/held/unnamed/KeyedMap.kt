/*
 * Fixes MapIteratorBase's third type argument to K, forwarding node and path.
 */
package unnamed

class KeyedMap<K, V>(
    node: TrieNode,
    path: Array<MapIteratorBase2>
) : MapIteratorBase<K, V, K>(node, path)
