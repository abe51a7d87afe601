/*
 * Base for mutable maps that supply only their entry set; java.util.AbstractMap derives keys, size
 * and values from those entries.
 */
package unnamed

import java.util.AbstractMap

abstract class EntrySetMap<K, V> : AbstractMap<K, V>(), MutableMap<K, V> {

    abstract override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
    override val keys: MutableSet<K> get() = super.keys
    override val size:Int get() = super.size
    override val values: MutableCollection<V> get() = super.values
}
