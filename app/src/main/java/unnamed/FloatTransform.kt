/*
 * Declares a single-method interface mapping one Float to another, so a lambda can implement it.
 */
package unnamed

public fun interface FloatTransform {
    public fun transform(value: Float): Float
}
