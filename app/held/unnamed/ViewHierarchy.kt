package unnamed

import android.view.View
import android.view.ViewParent
import kotlin.sequences.Sequence

/** A [Sequence] of [View]s produced from [view]. */
fun viewSequence(view: View): Sequence<View> = sequence(viewSequenceBlock(view, null))

/** A [Sequence] starting at the parent of [this]. */
fun ChildView.ancestorSequence(): Sequence<ViewParent> {
    // Empty when parent is null; the view itself is never included.
    return generateSequence(parent, ParentStep)
}
