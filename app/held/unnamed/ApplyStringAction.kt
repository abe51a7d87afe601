/*
 * Casts its argument to PropertyBuilder and applies the stored string.
 */
package unnamed

internal class ApplyStringAction(private val value: String) : (Any) -> Unit {
    override fun invoke(x: Any) {
        x as PropertyBuilder
        applyString(x, value)
    }
}
