/*
 * Compose lambda that renders the list row at an index through MediaItemRenderer, giving each row
 * a fifth of layoutInfo.height, and skips the row when its inputs are unchanged.
 */
package unnamed

import kotlin.Unit

class ItemRenderer(
    val items: ListState,
    val itemContent: Function1<Any?, Unit>,
    val layoutInfo: Measurement
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    val visibleCount: Int = 5
    
    /**
     * The untyped entry casts every argument, so a non-Number index or flags value throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit = invoke(
        p1 as ItemModifier,
        (p2 as Number).toInt(),
        p3 as Composer,
        (p4 as Number).toInt()
    )
    
    fun invoke(item: ItemModifier, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: mark which arguments differ from the previous composition
        var dirty: Int = changed or (if (changed and 6 == 0) {
            if (composer.changed(item)) 4 else 2
        } else {
            changed
        })
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 needs item bit 2 and index bit 16, both meaning unchanged, plus bit 128 from
        // changed; only then can a skipping composer skip.
        if (!(dirty and 0x93 == 146 && composer.skipping)) {
            val currentItem = items.get(index) as ArticleItem
            composer.startReplaceableGroup(-23970797)
            MediaItemRenderer(
                currentItem,
                itemContent,
                layoutInfo.height / visibleCount,
                composer,
                (dirty and 0xe).shr(3) and 0xe
            )
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
