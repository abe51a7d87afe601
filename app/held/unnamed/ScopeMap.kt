/*
 * Maps each key to a single scope, or to a set of scopes once a second distinct scope is added, so
 * the single-scope case needs no set. add looks up the insert slot and turns a single value into a
 * set when needed. remove deletes the key once its last scope is gone. removeScope walks the map's
 * metadata groups directly and strips one scope from every key.
 */
package unnamed

class ScopeMap<Key : Any, Scope : Any> {

    val map: ScatterHashMap<Any, Any> = ScatterMaps.newMap()

    fun add(key: Key, scope: Scope) {
        // A negative index means the key is absent, and its inverse is the free slot, so -6 gives
        // slot 5.
        val index = map.findInsertIndex(key)

        val value = if (index < 0) null else map.values[index]

        val newValue = when (value) {
            null -> scope
            is ScatterSetSource<*> -> {
                (value as ScatterSetSource<Scope>).add(scope)
                value
            }
            else -> {
                // Adding the same instance again leaves the single value as it is.
                if (value !== scope) {
                    ScatterSetSource<Scope>().apply {
                        add(value as Scope)
                        add(scope)
                    }
                } else {
                    value
                }
            }
        }

        if (index < 0) {
            map.keys[index.inv()] = key
            map.values[index.inv()] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    fun remove(key: Key, scope: Scope): Boolean {
        val value = map.get(key) ?: return false

        if (value is ScatterSetSource<*>) {
            value as ScatterSetSource<Scope>
            val removed = value.remove(scope)

            if (removed && value.isEmpty()) {
                map.remove(key)
            }

            return removed
        }

        return if (value == scope) {
            map.remove(key)
            true
        } else {
            false
        }
    }

    fun removeScope(scope: Scope) {
        val metadata = map.metadata
        // With fewer than two metadata words there is nothing to scan.
        val metadataLimit = metadata.size - 2

        if (metadataLimit < 0) {
            return
        }

        var groupIndex = 0
        while (true) {
            var metadataWord = metadata[groupIndex]

            // Skip groups in which no slot is occupied
            if (((metadataWord.inv() shl 7) and metadataWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Earlier groups give 8 slots. When groupIndex equals metadataLimit the shifted
                // inverse is 1, so the last group scans 7 slots.
                val numSlots = 8 - ((groupIndex - metadataLimit).inv() ushr 31)

                for (slotIndex in 0 until numSlots) {
                    // Only slots whose low metadata byte is below 128 hold a value and are
                    // inspected.
                    if ((metadataWord and 0xFFL) < 128L) {
                        val index = (groupIndex shl 3) + slotIndex

                        when (val scopes = map.values[index]) {
                            is ScatterSetSource<*> -> {
                                val ss = scopes as ScatterSetSource<Scope>
                                ss.remove(scope)

                                if (ss.isEmpty()) {
                                    map.removeValueAt(index)
                                }
                            }
                            else -> {
                                if (scopes === scope) {
                                    map.removeValueAt(index)
                                }
                            }
                        }
                    }

                    metadataWord = metadataWord shr 8
                }

                if (numSlots != 8) {
                    return
                }
            }

            if (groupIndex == metadataLimit) {
                return
            }
            groupIndex++
        }
    }
}
