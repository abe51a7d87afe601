/*
 * Grows a boolean buffer as elements are added; build returns a copy trimmed to the filled size.
 */
package unnamed

import kotlin.math.max

internal class BooleanArrayBuilder(bufferWithData: BooleanArray) : ArrayBuilder<BooleanArray>() {
    private var data = bufferWithData
    override var size = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun build(): BooleanArray = data.copyOf(size)

    override fun ensureCapacity(requestedSize: Int) {
        if (data.size < requestedSize) {
            // Doubles, or jumps straight to the request if that is larger: 6 slots needing 7
            // become 12, needing 20 become 20.
            val properSize = max(data.size * 2, requestedSize)
            data = data.copyOf(properSize)
        }
    }

    fun add(element: Boolean) {
        ensureCapacity()
        data[size++] = element
    }
}
