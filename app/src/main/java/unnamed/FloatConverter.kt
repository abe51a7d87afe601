/*
 * Declares convert and revert operations that each map one float to another.
 */
package unnamed

interface FloatConverter {
    fun convert(value: Float): Float
    fun revert(value: Float): Float

}
