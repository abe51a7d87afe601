/*
 * Mutable builder over a persistent hash trie map. Every edit replaces root with the node returned
 * by a trie operation, passing the builder itself so the trie can report the displaced value in
 * oldValue and adjust size. The ownership token lets trie nodes owned by this builder be edited in
 * place. build() returns a snapshot, and once a new snapshot is made it swaps in a fresh token so
 * later edits leave the nodes shared with that snapshot untouched.
 */
package unnamed

open class PersistentHashMapBuilder<K, V>(map: PersistentHashMap<K, V>) :
    AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {

    var ownership = MutabilityOwnership()
    var root: TrieNode<K, V> = map.node
    var map: PersistentHashMap<K, V> = map

    // Set by the trie to the value displaced by the last put or remove.
    var oldValue: V? = null
    var modCount = 0

    /**
     * Every size change also bumps modCount, including changes the trie makes during put and
     * remove.
     */
    final override var size: Int = map.size
        set(value) {
            field = value
            modCount++
        }

    final override val keys: MutableSet<K>
        get() = KeysView(this)

    final override val values: MutableCollection<V>
        get() = ValuesView(this)

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySetView(this)

    override fun containsKey(key: K): Boolean {
        // A null key hashes to 0, and the same rule is used in every lookup and edit.
        return root.containsKey(key?.hashCode() ?: 0, 0, key)
    }

    override fun get(key: K): V? {
        return root.get(key?.hashCode() ?: 0, 0, key)
    }

    final override fun put(key: K, value: V): V? {
        oldValue = null
        root = root.put(key?.hashCode() ?: 0, key, value, 0, this)
        return oldValue
    }

    override fun build(): PersistentHashMap<K, V> {
        var persistentHashMap = map
        // If root is still the map's own node, nothing changed, so the existing map is returned
        // with no copy.
        if (root !== persistentHashMap.node) {
            ownership = MutabilityOwnership()
            persistentHashMap = PersistentHashMap(root, size)
        }
        map = persistentHashMap
        return persistentHashMap
    }

    @Suppress("UNCHECKED_CAST")
    final override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        size = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: K): V? {
        oldValue = null
        root = root.remove(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldValue
    }

    @Suppress("UNCHECKED_CAST")
    final override fun remove(key: K, value: V): Boolean {
        // The trie lowers size only when the key is present with an equal value, so a changed size
        // means the entry was removed.
        val size = this.size
        root = root.removeEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return size != this.size
    }

    @Suppress("UNCHECKED_CAST")
    final override fun putAll(from: Map<out K, V>) {
        // A builder argument is first frozen with build() so its trie can be merged node by node.
        val persistentMap = from as? PersistentHashMap<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (persistentMap != null) {
            val intRef = IntRef(0)
            val size = this.size
            root = root.putAll(persistentMap.node, 0, intRef, this)
            // intRef counts the keys found in both maps. For example, with 3 entries here, 4 in
            // the other map and 1 shared key, the new size is 3 + 4 - 1 = 6.
            val size2 = size + persistentMap.size - intRef.element
            if (size != size2) {
                this.size = size2
            }
        } else {
            super.putAll(from)
        }
    }
}
