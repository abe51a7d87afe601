/*
 * Compose item lambda that draws a TrendingFilterItem for the captured filter and label.
 */
package unnamed

class LabeledContentComposable(
    val filter: TrendingFilter,
    val label: String
) : ComposableLambda {
    override fun apply(o: Any?, o1: Any?, o2: Any?): Any? {
        val n = o as ModifierDecorator
        val wm = o1 as ComposeContext
        val intValue = (o2 as Number).toInt()
        // Adds 4 for a changed scope or 2 for an unchanged one unless the caller already set bits
        // 0xe; for example, caller flags 16 plus 2 give 18, which allows a skip.
        val flags = if ((intValue and 0xe) == 0) intValue or (if (wm.changed(n)) 4 else 2) else intValue
        // Skip when the item scope has not changed.
        if ((flags and 0x5b) == 18 && wm.isSkipping()) {
            wm.skipToGroupEnd()
        } else {
            FilterViewModelKt.TrendingFilterItem(
                filter, label, LazyItemModifiers.itemModifier(androidx.compose.ui.e.a.b, n), wm, 0, 0
            )
        }
        return Unit
    }
}
