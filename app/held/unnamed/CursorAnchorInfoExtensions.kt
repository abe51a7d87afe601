/*
 * Sets the builder's EditorBoundsInfo so that the editor bounds and the handwriting bounds are
 * both the given rectangle, converted to a RectF.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

fun CursorAnchorInfo.Builder.withEditorBoundsInfo(bounds: Rect2): CursorAnchorInfo.Builder =
    setEditorBoundsInfo(
        EditorBoundsInfo.Builder()
            .setEditorBounds(bounds.toRectF())
            .setHandwritingBounds(bounds.toRectF())
            .build()
    )
