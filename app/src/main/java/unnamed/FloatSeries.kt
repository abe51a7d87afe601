/*
 * Abstract indexed store of floats that can be read, written, copied and cleared; setFloatAt takes
 * the value before the index.
 */
package unnamed

abstract class FloatSeries {
	abstract val size: Int

	abstract fun getFloatAt(index: Int): Float

	abstract fun setFloatAt(value: Float, index: Int)

	abstract fun copy(): FloatSeries

	abstract fun clear()
}
