/*
 * Converts a hash-slotted store of HashEntry values into a MappedResult. map() scans the metadata
 * for occupied slots and converts each value through the converter, keeping its meta and index. It
 * then adds keys 0 and builder.duration if they are missing and sorts the keys.
 */
package unnamed

class ImmutableMapAdapter<T>(
    val builder: MutableHashMapStorage<T>
) : MappableFlowSource<T> {

    /**
     * Equality needs value, meta and index all to match, and hashCode mixes the same three fields.
     */
    class HashEntry<T>(value: T? = null, meta: Any? = null): ValueBox<T>(value, meta) {
        var index = 0

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is HashEntry<*>) return false
            return other.value == value && other.meta == meta && other.index == index
        }

        override fun hashCode(): Int {
            val valueHash = (value?.hashCode() ?: 0) * 31
            return meta.hashCode() + HashCodes.mix(index, valueHash, 31)
        }
    }

    class MutableHashMapStorage<T> : ObserverRegistry<T, HashEntry<T>>() {
        /**
         * index is the storage key, and the value is cast to T without a check.
         */
        fun createEntry(index: Int, value: Float?): HashEntry<T> {
            val entry = HashEntry<T>(value as T?, colorSet)
            entry.index = 0
            entries.set(index, entry)
            return entry
        }
    }

    override fun <V : FloatSeries> map(converter: Converter<T, V>): MappedResult<V> {
        // The two spare slots cover keys 0 and builder.duration, which are added below when
        // absent.
        val keyList = IntList(builder.entries.size + 2)
        val entries = builder.entries
        val entryMap = MutableObjectMap<FloatEntry<V>>(entries.size)

        val _states = entries.metadata
        val _keys = entries.keys
        val _values = entries.values

        // Each metadata Long packs eight slot bytes, and the final Long is never scanned.
        val lastIndex = _states.size - 2
        if (lastIndex >= 0) {
            var stateIndex = 0
            while (true) {
                var stateValue = _states[stateIndex]
                // Find groups that contain full slots
                if (stateValue.inv() shl 7 and stateValue and 0x8080808080808080UL.toLong() != -9187201950435737472L) {
                    // With lastIndex 3, groups 0 to 2 read 8 slots and group 3 reads 7.
                    val slotCount = 8 - ((stateIndex - lastIndex).inv() ushr 31)
                    for (count in 0 until slotCount) {
                        // A byte below 128 has its top bit clear, which marks a full slot.
                        if ((stateValue and 255L) < 128L) {
                            // For example, group 2, byte 5 maps to slot 21.
                            val entryIndex = (stateIndex shl 3) + count
                            val key = _keys[entryIndex]
                            val entry = _values[entryIndex] as HashEntry<T>

                            keyList.add(key)
                            entryMap.set(key, FloatEntry(converter.toVector().invoke(entry.value as T), entry.meta, entry.index))

                        }

                        stateValue = stateValue shr 8

                    }
                    if (slotCount != 8) break

                }
                if (stateIndex == lastIndex) break
                stateIndex++
            }
        }
        // When 0 is not a stored key, the existing keys move up one place and 0 goes first.
        if (!entries.containsKey(0)) {
            val size = keyList.ValueId
            var element = 0
            if (0 in 0..size) {
                keyList.ensureCapacity(size + 1)
                val content = keyList.content
                if (keyList.ValueId != 0) {
                    ArrayUtils.copyRange(
                        0 + 1, 0, keyList.ValueId, content, content
                    )
                }
                keyList.ValueId += 1
                content[0] = element
            } else {
                throw IndexOutOfBoundsException("Index $element must be in 0..${keyList.ValueId}")
            }
        }
        if (!entries.containsKey(builder.duration)) {
            keyList.add(builder.duration)
        }
        // Keys {5, 2} with duration 10 become [0, 2, 5, 10].
        if (keyList.ValueId != 0) {
            keyList.content.sort(0, keyList.ValueId)
        }
        return MappedResult(keyList, entryMap, builder.duration, colorSet)
    }

}
