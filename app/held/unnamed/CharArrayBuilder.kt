/*
 * Growable char buffer: append writes at index length and bumps it, growing the array first when
 * needed, and build returns a copy trimmed to length. The init block makes sure the backing array
 * holds at least 10 chars.
 */
package unnamed

internal class CharArrayBuilder(bufferWithData: CharArray) : ArrayBuilder<CharArray>() {
    public var buffer: CharArray = bufferWithData

    override var length = buffer.size

    init {
        ensureCapacity(10)
    }

    public fun append(c: Char) {
        ensureCapacity()
        buffer[length++] = c
    }

    override fun build(): CharArray = buffer.copyOf(length)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Doubling keeps appends amortized constant; e.g. size 10 needing 11 grows to 20,
            // while needing 25 jumps straight to 25, and a size of 0 falls through to
            // requiredCapacity.
            var newSize = buffer.size * 2
            if (requiredCapacity > newSize) newSize = requiredCapacity
            buffer = buffer.copyOf(newSize)
        }
    }
}
