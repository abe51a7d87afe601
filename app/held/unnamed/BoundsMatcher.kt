/*
 * Declares a one-method bounds comparison and exposes shared strict and loose matchers as static
 * Java fields.
 */
package unnamed

/** Compares two bounds. */
fun interface BoundsMatcher {
    fun matches(a: Rect2, b: Rect2): Boolean

    companion object {
        @JvmField
        val strictMatcher: StrictBoundsMatcher = StrictBoundsMatcher()

        @JvmField
        val looseMatcher: LooseBoundsMatcher = LooseBoundsMatcher()
    }
}
