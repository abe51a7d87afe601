/*
 * Returns 0 for any numeric argument. A null or non-number argument makes the cast throw.
 */
package unnamed

object ZeroIntFunction : LambdaImpl(1), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        (obj as Number).toInt()
        return 0
    }
}
