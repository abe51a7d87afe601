/*
 * Functional interface mapping one float to another, usable as a lambda.
 */
package unnamed

fun interface FloatTransform2 {
    fun transform(from: Float): Float
}
