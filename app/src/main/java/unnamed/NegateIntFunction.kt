/*
 * Negates a number after truncating it to Int.
 */
package unnamed

internal object NegateIntFunction : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        // E.g. 2.7 becomes 2 and returns -2; Int.MIN_VALUE stays itself, and null or a non-Number
        // makes the cast throw.
        return (p1 as Number).toInt().unaryMinus()
    }
}
