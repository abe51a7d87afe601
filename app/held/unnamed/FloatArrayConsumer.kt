/*
 * Casts its argument to FloatArrayHolder and reads its values; any other type throws
 * ClassCastException.
 */
package unnamed

object FloatArrayConsumer : Function1<Any?, Unit> {
    operator override fun invoke(value: Any?) {
        val floats = (value as FloatArrayHolder).values
    }
}
