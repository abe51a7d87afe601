/*
 * Zero-argument function that returns null on every call.
 */
package unnamed

object EmptyStateSupplier : LambdaImpl(0), Function0<Any?> {
    override fun invoke(): Any? = null
}
