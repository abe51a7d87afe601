/*
 * Stores up to ten ints by index and records in flags which indexes were set. For example, put(3,
 * 42) sets flag value 8 so that contains(3) returns true, while put(12, x) is ignored.
 */
package unnamed;

public final class BitFlagIntArray {
    public int flags;
    public final int[] values = new int[10];

    public final boolean contains(int bit) {
        return ((1 << bit) & this.flags) != 0;
    }

    public final void put(int index, int value) {
        int[] values = this.values;
        if (index >= values.length) {
            return;
        }
        this.flags = (1 << index) | this.flags;
        values[index] = value;
    }
}
