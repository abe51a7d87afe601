/*
 * Returns the first action item's label when invoked. The list must be non-empty, or the indexing
 * throws.
 */
package unnamed

internal class FirstItemProvider(
    private val items: List<ActionItem>,
) : LambdaImpl(0), () -> CharSequence? {

    override fun invoke(): CharSequence? = items[0].label
}
