/*
 * Gives equality, hashing and printing for a float set stored as Swiss-table metadata, where each
 * metadata long packs eight control bytes and a byte below 128 marks a full slot whose value sits
 * at the same index in values. All three methods walk the groups the same way: they skip groups
 * with no full slot and stop partway through the last group. Equals also probes the other set's
 * table, using the hash mixing shown there.
 */
package unnamed

/**
 * Base of an open-addressing hash set of primitive float values, whose slots are
 * tracked by a metadata array of 8-slot groups.
 */
abstract class SwissSet {

   @JvmField
   var capacity: Int = 0

   @JvmField
   var metadata: LongArray = EmptyLongArray.EMPTY_LONGS

   @JvmField
   var values: FloatArray = EmptyFloatArrays.EMPTY_FLOATS

   private fun countElements(): Int {
      var n = 0
      val ts = metadata
      // The final long of metadata is never scanned. With the empty array, lastIndex is -2 and no
      // group is read.
      val lastIndex = ts.size - 2
      for (i in 0..lastIndex) {
         var s0 = ts[i]
         // For i below lastIndex, (i - lastIndex).inv() is non-negative, so ushr 31 gives 0 and
         // jIndex is 8. At i == lastIndex, inv of 0 is -1, ushr 31 gives 1, and only 7 bytes are
         // read.
         val jIndex = 8 - ((i - lastIndex).inv() ushr 31)
         for (j in 0 until jIndex) {
            if (s0 and 0xFFL < 128L) n += 1
            s0 = s0 shr 8
         }
      }
      return n
   }

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SwissSet) return false
      if (other.countElements() != countElements()) return false

      // every element of this set must also be found in the other set
      var k: Float
      val vs = values
      val ts = metadata
      var i = 0
      val lastIndex = ts.size - 2
      if (lastIndex >= 0) {
         while (true) {
            var s0 = ts[i]
            // A group is skipped only when every byte has its top bit set and its lowest bit
            // clear, so any group holding a full slot is always scanned.
            if (s0 and (s0.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
               val jIndex = 8 - ((i - lastIndex).inv() ushr 31)
               for (j in 0 until jIndex) {
                  if (s0 and 0xFFL < 128L) {
                     k = vs[(i shl 3) + j]
                     // The low 7 bits of the mixed hash become h2, which is compared with control
                     // bytes. The higher bits, masked by other.capacity, pick the first probe
                     // position.
                     val hash = k.hashCode() * -862048943
                     val mixed = hash xor (hash shl 16)
                     val h2 = mixed and 0x7F
                     val mask = other.capacity
                     var probeOffset = (mixed ushr 7) and mask
                     var probeIndex = 0
                     probe@ while (true) {
                        val otherMetadata = other.metadata
                        val slot = probeOffset shr 3
                        val shift = (probeOffset and 7) shl 3
                        // Reads eight control bytes starting at any position, not only at group
                        // boundaries. When shift is 0, -(0) shr 63 is 0, which masks out the
                        // second long; a 64-bit shift on the JVM would leave it unchanged.
                        val group = (otherMetadata[slot] ushr shift) or
                           ((otherMetadata[slot + 1] shl (64 - shift)) and (-(shift.toLong()) shr 63))
                        val matches = (h2 * 72340172838076673L) xor group
                        // Zero-byte test: a byte of matches is zero where the control byte equals
                        // h2. For example, h2 = 5 and a control byte of 5 xor to 0, leaving that
                        // byte's top bit set in m. Candidates are then confirmed against values.
                        var m = (matches - 72340172838076673L) and matches.inv() and -9187201950435737472L
                        while (m != 0L) {
                           // Trailing zero bits divided by 8 give the byte position of the lowest
                           // candidate within the group.
                           val index = (probeOffset + (m.countTrailingZeroBits() shr 3)) and mask
                           if (other.values[index] != k) {
                              m = m and (m - 1L)
                              continue
                           }
                           if (index >= 0) break@probe
                           return false
                        }
                        // an empty slot in the group ends the probe: the element is missing
                        if (group and (group.inv() shl 6) and -9187201950435737472L != 0L) return false
                        // The step grows by 8 each round, so cumulative offsets from the start are
                        // 8, 24, 48 and so on.
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                     }
                  }
                  s0 = s0 shr 8
               }
               // Only the last group has fewer than 8 bytes, so the walk ends after it.
               if (jIndex != 8) return true
            }
            if (i == lastIndex) return true
            i += 1
         }
      }
      return true
   }

   override fun hashCode(): Int {
      var result = 0
      var k: Float
      val vs = values
      val ts = metadata
      var i = 0
      val lastIndex = ts.size - 2
      if (lastIndex >= 0) {
         while (true) {
            var s0 = ts[i]
            if (s0 and (s0.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
               val jIndex = 8 - ((i - lastIndex).inv() ushr 31)
               for (j in 0 until jIndex) {
                  if (s0 and 0xFFL < 128L) {
                     k = vs[(i shl 3) + j]
                     // Summing element hashes makes the result independent of slot order, so equal
                     // sets with different layouts hash the same.
                     result += k.hashCode()
                  }
                  s0 = s0 shr 8
               }
               if (jIndex != 8) return result
            }
            if (i == lastIndex) return result
            i += 1
         }
      }
      return result
   }

   override fun toString(): String {
      val sb = StringBuilder()
      sb.append("[")
      var k: Float
      val vs = values
      val ts = metadata
      var i = 0
      val lastIndex = ts.size - 2
      var length = 0
      if (lastIndex >= 0) {
         while (true) {
            var s0 = ts[i]
            if (s0 and (s0.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
               val jIndex = 8 - ((i - lastIndex).inv() ushr 31)
               for (j in 0 until jIndex) {
                  if (s0 and 0xFFL < 128L) {
                     k = vs[(i shl 3) + j]
                     if (length == -1) {
                        sb.append("...")
                        return sb.toString()
                     }
                     if (length != 0) sb.append(", ")
                     sb.append(k)
                     length += 1
                  }
                  s0 = s0 shr 8
               }
               if (jIndex != 8) break
            }
            if (i == lastIndex) break
            i += 1
         }
      }
      sb.append("]")
      return sb.toString()
   }
}
