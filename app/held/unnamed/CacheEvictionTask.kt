/*
 * Delivers each value queued in a scope map's pending set to that map's onChanged callback and
 * then empties the set. Whole passes repeat while MutableStateStore.hasPendingChanges returns
 * true. Each pass holds the scopeMaps monitor, and the isSending flag stops a second delivery from
 * starting while one is running.
 */
package unnamed

class CacheEvictionTask

(val cache: MutableStateStore) : Function0<Unit> {

    override fun invoke() {
        do {
            val store = cache
            synchronized(store.scopeMaps) {
                // A delivery is already running, for example a reentrant call made from an
                // onChanged callback on the same thread, because the JVM monitor is reentrant. In
                // that case this pass delivers nothing.
                if (store.isSending) {

                } else {
                    store.isSending = true
                    try {
                        val scopeMaps = store.scopeMaps
                        val size = scopeMaps.size
                        if (size > 0) {
                            val items = scopeMaps.items
                            var i = 0
                            do {
                                val scopeMap = items[i] as MutableStateStore.ScopeMap
                                val pending = scopeMap.pending
                                val values = pending.values
                                val metadata = pending.metadata
                                // Each metadata long packs the control bytes of 8 slots, and
                                // lastGroup is metadata.size - 2. With 3 longs, groups 0 and 1 are
                                // scanned.
                                var lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var l = metadata[group]
                                        // skip groups of 8 slots in which no slot is occupied
                                        if ((l.inv() shl 7) and l and -9187201950435737472L != -9187201950435737472L) {
                                            // For group < lastGroup the difference is negative,
                                            // its inverse is non-negative, and count stays 8. At
                                            // group == lastGroup, 0.inv() is -1, its top bit gives
                                            // 1, and only 7 slots are scanned before the break.
                                            var count = 8 - (group - lastGroup).inv().ushr(31)
                                            var slot = 0
                                            while (slot < count) {
                                                // A low control byte below 128 marks an occupied
                                                // slot. Shifting l right by 8 after each slot brings
                                                // the next slot's byte down.
                                                if (l and 255L < 128L) {
                                                    // The value index is group * 8 + slot, so group 2,
                                                    // slot 3 reads values[19].
                                                    val o = values[(group shl 3) + slot]
                                                    scopeMap.onChanged.invoke(o)
                                                }
                                                slot++
                                                l = l shr 8
                                            }

                                            if (count != 8) {
                                                break
                                            }
                                        }

                                        if (group != lastGroup) {
                                            group++
                                            continue
                                        }

                                        break
                                    }
                                }

                                pending.clear()
                                ++i
                            } while (i < size)
                        }

                    } finally {
                        // This runs in finally, so an exception from onChanged cannot leave
                        // isSending set and block every later pass.
                        store.isSending = false
                    }

                }

            }

        } while (MutableStateStore.hasPendingChanges(cache))
    }

}
