package unnamed

/**
 * Returns true only when x is exactly 9.
 */
@Keep2
fun isNine(x: Int): Boolean {
    return x == 9
}
