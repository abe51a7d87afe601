package unnamed

/**
 * A set which contains all the values of the original [SnapshotStateMap], so it can be treated like
 * a normal [Set].
 *
 * The original map instance is passed to the constructor
 */
internal class SnapshotStateMapValues<K, V>(
	map: SnapshotStateMap<K, V>
) : AbstractKeySet<K, V, V>(map) {

	override fun add(element: V): Boolean = unsupported()

	override fun addAll(elements: Collection<V>): Boolean = unsupported()

	/**
	 * Values may repeat across keys, so this asks the map rather than checking keys.
	 */
	override fun contains(element: V): Boolean = map.containsValue(element)

	override fun containsAll(elements: Collection<V>): Boolean {
		return elements.all(map::containsValue)
	}

	override fun iterator(): MutableIterator<V> {
		return MapValueIterator(
			map,
			// Only get the 'current' snapshot to read from when the iterator is created.
			// This means it will always return all of the elements that existed at the time the
			// iterator was created.
			map.readable().map.entries.iterator()
		)
	}

	/**
	 * Removes only the first entry holding this value, and duplicates under other keys stay.
	 */
	override fun remove(element: V): Boolean {
		val pair = map.entries.firstOrNull { it.value == element } ?: return false
		map.remove(pair.key)
		return true
	}

	override fun removeAll(elements: Collection<V>): Boolean {
		// Converted to a set once, so each predicate check avoids scanning the argument
		// collection.
		val set = elements.toSet()
		return removeWhere { it in set }
	}

	override fun retainAll(elements: Collection<V>): Boolean {
		val set = elements.toSet()
		return removeWhere { it !in set }
	}

	// Builds a new map without the matching values and writes it as one change,
	// starting over when another write changed the record in between
	private inline fun removeWhere(predicate: (V) -> Boolean): Boolean {
		var modified = false
		var applied: Boolean
		do {
			val oldMap: PersistentMap<K, V>?
			val currentModification: Int
			// Reads the map and its modification count under one lock, so the later comparison
			// sees a consistent pair.
			synchronized(sync) {
				val current = Snapshots.current(map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>)
				oldMap = current.map
				currentModification = current.modification
			}
			val builder = oldMap!!.builder()
			for (entry in map.entries) {
				if (predicate(entry.value)) {
					builder.remove(entry.key)
					modified = true
				}
			}
			val newMap = builder.build()
			// An unchanged map means nothing is written and no write is notified.
			if (newMap == oldMap) {
				return modified
			}
			val record = map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
			applied = true
			val snapshot: StateSnapshot
			synchronized(Snapshots.lock) {
				snapshot = Snapshots.currentSnapshot()
				val writable = Snapshots.writableRecord(record, map, snapshot)
				synchronized(sync) {
					// Another writer changed the count since the read, so this build is dropped
					// and the loop retries from fresh state.
					if (writable.modification == currentModification) {
						writable.map = newMap
						writable.modification++
					} else {
						applied = false
					}
				}
			}
			// Notifies even when the write was rejected, and the loop then retries.
			Snapshots.notifyWrite(snapshot, map)
		} while (!applied)
		return modified
	}
}
