/*
 * Wraps a dialog body and two arguments with their change flags, so Compose can call DialogContent
 * again with a new composer when recomposing.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ComposableSlotRenderer(
    val content: LazyItemProvider,
    val firstArg: Any?,
    val firstChanged: Int,
    val secondArg: Any?,
    val secondChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        DialogContent(
            content,
            firstArg,
            firstChanged,
            secondArg,
            p1,
            updateChangedFlags(secondChanged or 1),
        )
    }
}
