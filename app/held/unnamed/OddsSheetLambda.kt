/*
 * One function class with two behaviours, picked by kind. Kind 0 treats first as a betting-odds
 * page item and second as a content-state holder, and fills the given Renderable with the odds
 * card: title, headers, one row per selection entry, a show-more button and bottom corners, all
 * keyed from one base string. Any other kind reads a packed size, converts its low 32 bits to dp
 * using the density in first, and stores the result in the MutableState in second.
 */
package unnamed

import androidx.compose.runtime.MutableState

class OddsSheetLambda(
    val kind: Int,
    val first: Any,
    val second: Any
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) = when (kind) {
        0 -> {
            first as PageItem
            second as ContentStateHolder2

            // Adds the title, headers, rows, "more" button and bottom corners of an odds card
            o as Renderable
            val odds = (first as PageItem.BettingOdds).data
            // The selection state is the value stored under this page item in the content-state
            // map. A missing entry, or one that is not a SelectionState, ends with
            // NoSuchElementException.
            val selectionState = second
                .contentState
                .value
                .entries
                .mapNotNull { (k, v) ->
                    if (k == first) v as? SelectionState else null
                }
                .firstOrNull() ?: throw NoSuchElementException(
                    "No element of the map was transformed to a non-null value."
                )
            val smallSpacing = OddsComponents.smallSpacing
            // The string concatenation runs left to right, so the two hashes are joined with no
            // separator. For example, id 7, market hash 12 and provider hash 34 give "mp odds 7
            // 1234".
            val baseKey = "mp odds " + odds.id + " " + odds.market.hashCode() + odds.provider.hashCode()
            val titleKey = TextConcat.concat(baseKey, " title")
            val titleContent = LabelComposable(odds)
            val composeSentinel = ComposeHelpers.sentinel
            Renderable.addItem(o, titleKey, null, ComposableLambda2(1843150556, titleContent, true), 2)
            val headersKey = StringBuilders.build(StringBuilder(), baseKey, " headers")
            val headersContent = ComposableTabContent(selectionState)
            Renderable.addItem(o, headersKey, null, ComposableLambda2(-1223107501, headersContent, true), 2)
            val value = selectionState.derivedState.value
            val rowKey = OddsRowKey(baseKey)
            val size = value.size
            val keyInvoker = IndexedItemInvoker(rowKey, value)
            val itemAccessor = ItemAccessor(value)
            val rowContent = TabContentLambda(value, selectionState)
            // The row count, keys and items all read the same derived list, so there is one row
            // per entry of that list.
            o.renderAt(size, keyInvoker, itemAccessor, ComposableLambda2(-1091073711, rowContent, true))
            val moreKey = StringBuilders.build(StringBuilder(), baseKey, " more button")
            val moreContent = ShowMoreToggleContent(selectionState)
            Renderable.addItem(o, moreKey, null, ComposableLambda2(-973829100, moreContent, true), 2)
            Renderable.addItem(
                o,
                StringBuilders.build(StringBuilder(), baseKey, " bottom rounded corners"),
                null,
                OddsComposableSingletons.bottomCorners,
                2
            )
            Unit
        }

        else -> {
            first as DensityConverter
            second as MutableState

            val vm = o as PackedSize
            val smallSpacingValue = MatchEventsKt.SmallSpacing
            // The low 32 bits of the packed size are converted to dp
            val f = first.pxIntToDp((vm.packedValue and 0xffffffffL).toInt())
            // Readers of this state see the new Dp value the next time they read it.
            second.setValue(
                Dp(f)
            )
            Unit
        }
    }
}
