/*
 * Growable array of longs that holds no duplicates. add skips values already present, lookups and
 * removals scan linearly up to count, and removal shifts later values left, so insertion order is
 * kept.
 */
package unnamed

class IntSetBuffer {
    var count = 0
    var values: LongArray

    constructor() {

        this.values = LongArray(2)
    }

    fun add(l: Long) {
        if (!contains(l)) {
            if (this.count >= this.values.size) {
                // Grows to double the capacity, or to count + 1 if that is larger: 2 slots become
                // 4, then 8.
                this.values = this.values.copyOf(Math.max(this.count + 1, this.values.size * 2))
            }
            this.values[this.count] = l
            val i = this.count
            if (i >= this.count) {
                this.count = i + 1
            }
        }
    }

    /**
     * Only resets count; stored values stay in the array, but contains, remove and size no longer
     * see them.
     */
    fun clear() {
        this.count = 0
    }

    fun contains(l: Long): Boolean {
        var i = 0
        while (true) {
            if (i >= this.count) {
                return false
            }
            if (this.values[i] == l) {
                return true
            }
            i++
        }
    }

    operator fun get(i: Int): Long {
        return this.values[i]
    }

    fun size(): Int {
        return this.count
    }

    val isEmpty: Boolean
        get() = this.count == 0

    fun remove(l: Long): Boolean {
        for (i in 0 until this.count) {
            if (l == this.values[i]) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    fun discard(l: Long) {
        remove(l)
    }

    /**
     * Indexes at or past count are ignored; later values shift left one place and keep their
     * order.
     */
    fun removeAt(i: Int) {
        if (i < this.count) {
            var i2 = i
            while (i2 < this.count - 1) {
                this.values[i2] = this.values[i2 + 1]
                i2++
            }
            this.count--
        }
    }
}
