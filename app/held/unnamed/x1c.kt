/*
 * Persistent hash map with fo3 keys and bkg values. Each put returns a new map. Its builder
 * remembers the map it came from and hands that map back when the root node is unchanged. The
 * companion holds the shared empty map.
 */
package unnamed

class x1c(node: TrieNode<fo3<Any?>, bkg<Any?>>, size: Int) :
    PersistentHashMap<fo3<Any?>, bkg<Any?>>(node, size), y1c {

    override fun a(key: uuc): Any? = lo3.a(this, key)

    override fun containsKey(key: fo3<Any?>) = super.containsKey(key)

    override fun containsValue(value: bkg<Any?>) = super.containsValue(value)

    override fun get(key: fo3<Any?>): bkg<Any?>? = super.get(key)

    override fun getOrDefault(key: fo3<Any?>, defaultValue: bkg<Any?>): bkg<Any?> =
        super<PersistentHashMap>.getOrDefault(key, defaultValue)

    override fun j(key: fo3<Any?>, value: bkg<Any?>): x1c {
        // When node.A gives null, this same instance is returned; otherwise result.a becomes the
        // new root and result.b is added to the size.
        val result = node.A(key, key.hashCode(), 0, value) ?: return this
        return x1c(result.a, this.size + result.b)
    }

    override fun b(): a {
        val builder = x1c.a(this)
        // Records the source map so that build can return it if no edit has replaced the root.
        builder.g = this
        return builder
    }

    class a(map: PersistentHashMap<fo3<Any?>, bkg<Any?>>) :
        PersistentHashMapBuilder<fo3<Any?>, bkg<Any?>>(map) {

        lateinit var g: x1c

        override fun containsKey(key: fo3<Any?>) = super.containsKey(key)

        override fun containsValue(value: bkg<Any?>) = super.containsValue(value)

        override fun get(key: fo3<Any?>): bkg<Any?>? = super.get(key)

        override fun getOrDefault(key: fo3<Any?>, defaultValue: bkg<Any?>): bkg<Any?> =
            super<PersistentHashMapBuilder>.getOrDefault(key, defaultValue)

        override fun build(): x1c {
            val node = node
            val map = g
            // An identical root means nothing changed since the last build, so the cached map is
            // returned without allocating.
            return if (node === map.node) map else {
                // A new ownership token keeps later builder edits from mutating nodes that the
                // returned map now shares.
                ownership = dw3()
                x1c(this.node, size).also {
                    g = it
                }
            }
        }

        override fun remove(key: fo3<Any?>): bkg<Any?>? = super.remove(key)
    }

    companion object {
        /**
         * Empty map: root TrieNode.e and size 0.
         */
        @JvmField
        val g = x1c(TrieNode.e, 0)
    }
}
