/*
 * Declares mapping of a FloatArray of points, and of X and Y separately for Long-packed offsets.
 */
package unnamed

interface Transform {
    fun mapPoints(array: FloatArray)

    fun mapOffsetX(offset: Long): Long

    fun mapOffsetY(offset: Long): Long
}
