package unnamed

object EmptyFloatArrays {
  /** An empty `float` array. */
  val EMPTY_FLOATS: FloatArray

  init {
    // Builds an empty set that is not kept afterwards.
    val set: BaseFloatSet = GrowableFloatSet()
    val initialCapacity = HashTables.capacityForSize(0)
    val capacity = if (initialCapacity > 0) {
      Math.max(7, HashTables.normalizeCapacity(initialCapacity))
    } else {
      0
    }
    set.capacity = capacity
    val metadata: LongArray
    if (capacity == 0) {
      metadata = HashTables.EMPTY_GROUP
    } else {
      // One metadata byte per slot plus the sentinel, rounded up to whole longs; capacity 7 gives
      // (22 and -8) shr 3 = 2 longs.
      metadata = LongArray(((capacity + 15) and 7.inv()) shr 3)
      MetadataArrays.fillEmpty(metadata)
    }
    set.metadata = metadata
    // Writes the sentinel byte right after the last slot.
    val index = capacity shr 3
    val group = metadata[index]
    // Sets byte (capacity and 7) of long (capacity shr 3) to 0xFF; capacity 7 gives byte 7 of long
    // 0.
    val mask = 255L shl ((capacity and 7) shl 3)
    metadata[index] = group and mask.inv() or mask
    HashTables.loadedCapacity(set.capacity)
    set.elements = FloatArray(capacity)
    // The result does not depend on the set built above.
    EMPTY_FLOATS = FloatArray(0)
  }
}
