/*
 * A single-method interface mapping one Double to another, usable as a lambda.
 */
package unnamed

fun interface ValueTransform {
    fun transform(value: Double): Double
}
