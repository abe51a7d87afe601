/*
 * Mutable entry-set view over a SnapshotStateMap, where reads and removals go straight through the
 * map and adding is refused. retainAll rebuilds the map's persistent state and commits it only if
 * the record's modification count is unchanged, retrying otherwise.
 */
package unnamed

internal class SnapshotStateMapEntries<K, V>(
    override val map: SnapshotStateMap<K, V>,
) : AbstractKeySet<K, V, MutableMap.MutableEntry<K, V>>(map) {
    /**
     * Adding goes to PlaceholderUtils.unsupported, and false is returned only if that call
     * returns.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        PlaceholderUtils.unsupported()
        return false
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        PlaceholderUtils.unsupported()
        return false
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
        map[element.key] == element.value

    /**
     * An empty collection gives true.
     */
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.all { contains(it) }

    /**
     * Iterates the entries of the map's readable state record, and the iterator also receives the
     * map itself.
     */
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        SnapshotEntryIterator(map, map.readable().map.entries.iterator())

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean =
        map.remove(element.key) != null

    /**
     * map.remove is evaluated before ||, so every entry is removed even after an earlier removal
     * returned true.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var removed = false
        elements.forEach { entry ->
            removed = map.remove(entry.key) != null || removed
        }
        return removed
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Duplicate keys in elements keep the last value.
        val entries = elements.associate { it.key to it.value }
        var removed = false
        var committed: Boolean
        do {
            // Read the current map and its modification count under the map lock.
            val (oldMap, currentModification) =
                synchronized(PlaceholderUtils.sync) {
                    val current =
                        SnapshotOps.current(map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>)
                    current.map to current.modification
                }
            val builder = oldMap.builder()
            // Drops each key whose current value is absent from elements or differs; for example,
            // map {a=1, b=2} with elements [a=1, b=3] loses b.
            for (entry in map.entries) {
                if (!(entries.containsKey(entry.key) && entries[entry.key] == entry.value)) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val newMap = builder.build()
            // An unchanged map returns without writing or notifying.
            if (newMap == oldMap) {
                return removed
            }
            val record = map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
            committed = true
            // Commit only if nobody modified the record in between; otherwise retry.
            val snapshot =
                synchronized(SnapshotOps.lock) {
                    val current = SnapshotOps.currentSnapshot()
                    val writable = SnapshotOps.writableRecord(record, map, current)
                    synchronized(PlaceholderUtils.sync) {
                        // A different modification count means another write landed after the
                        // read, so committed becomes false and the loop rebuilds from fresh state.
                        if (writable.modification == currentModification) {
                            writable.map = newMap
                            writable.modification++
                        } else {
                            committed = false
                        }
                    }
                    current
                }
            SnapshotOps.notifyWrite(snapshot, map)
        } while (!committed)
        return removed
    }
}
