/*
 * A float tensor whose data array is allocated at construction, sized to the product of the
 * shape's dimensions.
 */
package unnamed

internal class FloatTensor(
    shape: IntArray
) {
    var shape: IntArray
    var size: Int
    var data: FloatArray

    object ShapeUtils {

        fun product(shape: IntArray): Int {
            if (shape.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            // For [2, 3, 4] this gives 2 × 3 × 4 = 24 elements, and a zero dimension gives 0.
            var reduced = shape[0]
            for (i in 1 until shape.size)
                reduced *= shape[i]
            return reduced
        }
    }

    init {
        this.shape = shape
        this.size = ShapeUtils.product(shape)
        this.data = FloatArray(size)
    }
}
