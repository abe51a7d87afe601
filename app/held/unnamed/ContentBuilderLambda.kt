/*
 * Renders one of two composable contents, chosen by mode. Mode 0 lays out one keyed, lazily
 * rendered item per team, and any other mode renders a named formation widget for the image state
 * of one page type. The four untyped fields are cast to the types the chosen branch needs, so a
 * mismatch fails with a ClassCastException when the lambda is invoked.
 */
package unnamed

class ContentBuilderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(renderable: Any?): Any? {
        return when (mode) {
            0 -> {
                // Items list: one entry per team, keyed and typed by the list helpers
                val items = first as TeamList
                val layout = second as ItemLayout
                val displayMode = third as SettingsDisplayMode
                val onClick = fourth as Function1<*, *>
                val gb = renderable as GroupBuilder
                val keyLambda = ItemKeyLambda(0)
                val size = items.size
                val key = LazyItems.KeyLambda(keyLambda, items)
                val contentType = LazyItems.ContentTypeLambda(items)
                val content = LazyItems.ItemContentLambda(items, layout, displayMode, items, onClick)
                ComposerSupport.instance
                // The size, key and content-type lambdas all read the same list, so each item's
                // key and type line up with its index.
                gb.renderAt(size, key, contentType, ComposableBlock(-1091073711, content, true))
                Unit
            }
            else -> {
                // Formation widget for the image state stored under the given page type
                val contentState = first as ContentState
                val pageType = second as PageType
                val options = third as WidgetOptions
                val imageStream = fourth as Renderable
                val gb = renderable as GroupBuilder
                // Takes the first entry whose key equals the page type and whose value is an
                // ImageState. firstNotNullOf throws NoSuchElementException when no entry matches.
                val slotState = (contentState.contentState.value as SlotMap).firstNotNullOf { entry ->
                    (entry.value as? ImageState).takeIf { entry.key == pageType }
                }
                FormationComponents.smallSpacing
                val content = FormationWidgetContent(slotState, imageStream, options)
                ComposerSupport.instance
                GroupBuilder.renderNamed(gb, "formationWidget", null, ComposableBlock(-1904390722, content, true), 2)
                Unit
            }
        }
    }
}
