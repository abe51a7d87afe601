/*
 * An immutable set of integer ids. Every operation returns a new set, or this same instance when
 * nothing changes. add, clear and contains place an id by its offset from lowerBound: 0..63 goes
 * to lowerSet, 64..127 to upperSet, and negative offsets go to belowBound, found by binary search.
 * Adding an id at offset 128 or more slides the window upward and spills mask bits into
 * belowBound. andNot and or take a bitwise fast path when both sets share lowerBound and the same
 * belowBound array; otherwise they fall back to add or clear for one id at a time.
 */
package unnamed

// Ids from lowerBound upward live in two 64-bit masks (lowerSet, then upperSet);
// ids below lowerBound are kept in the sorted belowBound array.
public class SnapshotIdSet(
    @JvmField
    public val upperSet: Long,
    @JvmField
    public val lowerSet: Long,
    @JvmField
    public val lowerBound: Int,
    @JvmField
    public val belowBound: IntArray?
) : Iterable<Int> {

    /**
     * Removes every id in bits. The fast path needs the identical belowBound array (===), not just
     * equal contents. Without it, each id of bits is cleared one by one, so the cost grows with
     * the size of bits.
     */
    public fun andNot(bits: SnapshotIdSet): SnapshotIdSet {
        if (bits === EMPTY) {
            return this
        }
        if (this === EMPTY) {
            return EMPTY
        }
        val otherBelowBound: IntArray? = bits.belowBound
        if (bits.lowerBound == this.lowerBound && otherBelowBound === this.belowBound) {
            return SnapshotIdSet(
                this.upperSet and bits.upperSet.inv(),
                this.lowerSet and bits.lowerSet.inv(),
                this.lowerBound,
                this.belowBound
            )
        }
        var result: SnapshotIdSet = this
        if (otherBelowBound != null) {
            for (id in otherBelowBound) {
                result = result.clear(id)
            }
        }
        if (bits.lowerSet != 0L) {
            // Bit i of lowerSet stands for lowerBound + i, and bit i of upperSet for lowerBound +
            // 64 + i. For example, with lowerBound 100, bit 3 of upperSet is id 167.
            for (i in 0..63) {
                if (((1L shl i) and bits.lowerSet) != 0L) {
                    result = result.clear(i + bits.lowerBound)
                }
            }
        }
        if (bits.upperSet != 0L) {
            for (i in 0..63) {
                if (((1L shl i) and bits.upperSet) != 0L) {
                    result = result.clear(i + 64 + bits.lowerBound)
                }
            }
        }
        return result
    }

    /**
     * Gives back this unchanged when the id is absent. That includes any id at offset 128 or more,
     * since no such id is ever stored.
     */
    public fun clear(id: Int): SnapshotIdSet {
        val offset: Int = id - this.lowerBound
        if (offset in 0..63) {
            val mask: Long = 1L shl offset
            if ((this.lowerSet and mask) != 0L) {
                return SnapshotIdSet(this.upperSet, this.lowerSet and mask.inv(), this.lowerBound, this.belowBound)
            }
        } else if (offset in 64..127) {
            val mask: Long = 1L shl (offset - 64)
            if ((this.upperSet and mask) != 0L) {
                return SnapshotIdSet(this.upperSet and mask.inv(), this.lowerSet, this.lowerBound, this.belowBound)
            }
        } else if (offset < 0) {
            val below: IntArray? = this.belowBound
            if (below != null) {
                // Relies on belowBound being sorted in ascending order. add keeps that order.
                val index: Int = MathUtils.binarySearch(id, below)
                if (index >= 0) {
                    val size: Int = below.size
                    val newSize: Int = size - 1
                    // Removing the last entry stores null rather than an empty array, so
                    // belowBound is either null or non-empty.
                    if (newSize == 0) {
                        return SnapshotIdSet(this.upperSet, this.lowerSet, this.lowerBound, null)
                    }
                    val newBelowBound = IntArray(newSize)
                    // Example: removing index 1 from [3, 5, 9] copies [3], then shifts [9] left,
                    // giving [3, 9].
                    if (index > 0) {
                        below.copyInto(newBelowBound, 0, 0, index)
                    }
                    if (index < newSize) {
                        below.copyInto(newBelowBound, index, index + 1, size)
                    }
                    return SnapshotIdSet(this.upperSet, this.lowerSet, this.lowerBound, newBelowBound)
                }
            }
        }
        return this
    }

    public operator fun contains(id: Int): Boolean {
        val i: Int = id - this.lowerBound
        if (i in 0..63) {
            return ((1L shl i) and this.lowerSet) != 0L
        }
        if (i in 64..127) {
            return ((1L shl (i - 64)) and this.upperSet) != 0L
        }
        // Offset 0 was handled above, so here i is 128 or more. Such ids are never stored; only
        // negative offsets reach belowBound.
        if (i > 0) {
            return false
        }
        val d: IntArray? = this.belowBound
        return if (d != null) MathUtils.binarySearch(id, d) >= 0 else false
    }

    public override operator fun iterator(): Iterator<Int> {
        // Yields belowBound first, then lowerSet, then upperSet, each in ascending order. Because
        // every belowBound id is below lowerBound, the whole iteration runs in ascending order.
        return sequence {
            val b: IntArray? = belowBound
            if (b != null) {
                for (i3 in b) {
                    yield(i3)
                }
            }
            if (lowerSet != 0L) {
                for (i1 in 0..63) {
                    if (((1L shl i1) and lowerSet) != 0L) {
                        yield(i1 + lowerBound)
                    }
                }
            }
            if (upperSet != 0L) {
                for (i in 0..63) {
                    if (((1L shl i) and upperSet) != 0L) {
                        yield(i + 64 + lowerBound)
                    }
                }
            }
        }.iterator()
    }

    /**
     * Returns the union. Which side gets iterated depends only on whether this set has a
     * belowBound. If it has none, this set's mask bits are added into bits; otherwise every id of
     * bits is added into this set. The fast path below merges the masks directly.
     */
    public fun or(bits: SnapshotIdSet): SnapshotIdSet {
        if (bits === EMPTY) {
            return this
        }
        if (this === EMPTY) {
            return bits
        }
        val otherBelowBound: IntArray? = bits.belowBound
        if (bits.lowerBound == this.lowerBound && otherBelowBound === this.belowBound) {
            return SnapshotIdSet(
                this.upperSet or bits.upperSet,
                bits.lowerSet or this.lowerSet,
                this.lowerBound,
                this.belowBound
            )
        }
        var result: SnapshotIdSet
        if (this.belowBound == null) {
            // Add this set's ids into the other set
            result = bits
            if (this.lowerSet != 0L) {
                for (i in 0..63) {
                    if (((1L shl i) and this.lowerSet) != 0L) {
                        result = result.add(i + this.lowerBound)
                    }
                }
            }
            if (this.upperSet != 0L) {
                for (i in 0..63) {
                    if (((1L shl i) and this.upperSet) != 0L) {
                        result = result.add(i + 64 + this.lowerBound)
                    }
                }
            }
        } else {
            // Add the other set's ids into this set
            result = this
            if (otherBelowBound != null) {
                for (id in otherBelowBound) {
                    result = result.add(id)
                }
            }
            if (bits.lowerSet != 0L) {
                for (i in 0..63) {
                    if (((1L shl i) and bits.lowerSet) != 0L) {
                        result = result.add(i + bits.lowerBound)
                    }
                }
            }
            if (bits.upperSet != 0L) {
                for (i in 0..63) {
                    if (((1L shl i) and bits.upperSet) != 0L) {
                        result = result.add(i + 64 + bits.lowerBound)
                    }
                }
            }
        }
        return result
    }

    /**
     * Gives back this when the id is already present.
     */
    public fun add(snapshotId: Int): SnapshotIdSet {
        val i0: Int = snapshotId - this.lowerBound
        var lowerSet: Long = this.lowerSet
        if (i0 in 0..63) {
            val l: Long = 1L shl i0
            if ((lowerSet and l) == 0L) {
                return SnapshotIdSet(this.upperSet, lowerSet or l, this.lowerBound, this.belowBound)
            }
        } else {
            var upperSet: Long = this.upperSet
            if (i0 in 64..127) {
                val l3: Long = 1L shl (i0 - 64)
                if ((upperSet and l3) == 0L) {
                    return SnapshotIdSet(upperSet or l3, lowerSet, this.lowerBound, this.belowBound)
                }
            } else {
                val belowBound: IntArray? = this.belowBound
                // Offsets of 128 or more fit in neither mask.
                if (i0 >= 128) {
                    if (!contains(snapshotId)) {
                        // Slide the mask window up until it covers the id, moving ids below it into belowBound
                        var i2: Int = (snapshotId + 1) / 64 * 64
                        var i: Int = this.lowerBound
                        var i01: ArrayList<Int>? = null
                        while (true) {
                            if (i >= i2) {
                                i2 = i
                                break
                            }
                            if (lowerSet != 0L) {
                                if (i01 == null) {
                                    i01 = ArrayList()
                                    if (belowBound != null) {
                                        for (i4 in belowBound) {
                                            i01.add(i4)
                                        }
                                    }
                                }
                                for (i5 in 0..63) {
                                    if (((1L shl i5) and lowerSet) != 0L) {
                                        i01.add(i5 + i)
                                    }
                                }
                            }
                            if (upperSet == 0L) {
                                lowerSet = 0L
                                break
                            }
                            i += 64
                            lowerSet = upperSet
                            upperSet = 0L
                        }
                        return SnapshotIdSet(
                            upperSet,
                            lowerSet,
                            i2,
                            if (i01 != null) i01.toIntArray() else belowBound
                        ).add(snapshotId)
                    }
                } else {
                    // An id below lowerBound, with no array yet, starts a one-element array.
                    if (belowBound == null) {
                        return SnapshotIdSet(upperSet, lowerSet, this.lowerBound, intArrayOf(snapshotId))
                    }
                    val index: Int = MathUtils.binarySearch(snapshotId, belowBound)
                    if (index < 0) {
                        // A negative result is decoded as the insertion point -(index + 1).
                        // Example: adding 6 to [3, 9] gives -2, so i = 1 and the array becomes [3,
                        // 6, 9].
                        val i: Int = -(index + 1)
                        val i7: Int = belowBound.size
                        val intArray0 = IntArray(i7 + 1)
                        belowBound.copyInto(intArray0, 0, 0, i)
                        belowBound.copyInto(intArray0, i + 1, i, i7)
                        intArray0[i] = snapshotId
                        return SnapshotIdSet(this.upperSet, this.lowerSet, this.lowerBound, intArray0)
                    }
                }
            }
        }
        return this
    }

    public override fun toString(): String {
        // Ids are listed in iteration order after the default object string. For example, ids 3
        // and 70 give the default string followed by " [3, 70]".
        val ids: List<String> = this.map { it.toString() }
        val joined = StringBuilder()
        joined.append("")
        var count = 0
        for (index in 0 until ids.size) {
            val element = ids[index]
            if (++count > 1) {
                joined.append(", ")
            }
            joined.append(element)
        }
        joined.append("")
        return StringBuilder()
            .append(super.toString())
            .append(" [")
            .append(joined.toString())
            .append(']')
            .toString()
    }

    public companion object {
        /**
         * andNot and or check for EMPTY by identity, so a separate set that is also empty takes
         * the slower path.
         */
        @JvmField
        public final val EMPTY: SnapshotIdSet =
            SnapshotIdSet(0L, 0L, 0, null)
    }
}
