/*
 * Zero-argument function that returns DefaultValues.standard on every call.
 */
package unnamed

object DefaultValueProvider : LambdaImpl(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return DefaultValues.standard
    }
}
