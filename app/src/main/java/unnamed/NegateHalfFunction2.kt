/*
 * Returns the negated half of a number, rounded toward zero: 5 gives -2.
 */
package unnamed

object NegateHalfFunction2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val i = (p1 as Number).toInt()
        val intValue = -i / 2
        return intValue
    }
}
