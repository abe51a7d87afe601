/*
 * Passes any Number argument to callback as a Long; others throw.
 */
package unnamed

class LongFunctionAdapter(
    val callback: (Long) -> Any?
) : LambdaImpl(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return callback((value as Number).toLong())
    }
}
