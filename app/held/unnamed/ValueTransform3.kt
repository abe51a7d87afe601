/*
 * Functional interface mapping a TransformSource to any value, possibly null; it can be written as
 * a lambda.
 */
package unnamed

internal fun interface ValueTransform3 {
    fun transform(value: TransformSource): Any?
}
