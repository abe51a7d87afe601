/*
 * Returns the stored value for any argument; a non-Number argument throws.
 */
package unnamed

class ConstantFunction(val value: Any?) : LambdaImpl(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        (p1 as Number).toInt()
        return value
    }
}
