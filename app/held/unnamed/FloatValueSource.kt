/*
 * A Float ValueState that adds readFloat, which returns a non-nullable Float.
 */
package unnamed

interface FloatValueSource : ValueState<Float> {
    fun readFloat(): Float
}
