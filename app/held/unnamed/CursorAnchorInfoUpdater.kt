/*
 * Builds an Android CursorAnchorInfo from the stored cursor rectangle, selection, offset mapping,
 * text layout and visible bounds, and hands it to the input method session. The caller must set
 * the five nullable fields before calling sendAnchorInfo, which asserts each one non-null with !!.
 * The builder, the Matrix and matrixValues are reused across calls and reset at the start of each
 * send. The boolean switches choose which parts go in: the insertion marker, the composing text
 * with per-character bounds, and, on newer platform levels, editor bounds and visible text rows.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo

/**
 * Helper class for managing the state of cursor anchor info update.
 */
internal class CursorAnchorInfoUpdater(
    private val matrixUpdater: (MatrixWrapper) -> Unit,
    private val session: InputMethodSession
) {
    /**
     * These five fields must all be non-null when sendAnchorInfo runs; any null throws a
     * NullPointerException there.
     */
    var cursorRect: Bounds? = null
    var selection: EditorValue? = null
    var offsetMapping: OffsetTranslator? = null
    var layoutResult: TextLayoutInfo? = null
    var visibleBounds: Bounds? = null
    /**
     * Scratch 4x4 values. sendAnchorInfo resets them to identity before each use, so what is left
     * over from the last call does not matter.
     */
    val matrixValues: FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )
    /**
     * Reused builder; sendAnchorInfo calls reset on it first so no bounds or composing text from
     * the previous send remain.
     */
    val builder = CursorAnchorInfo.Builder()
    var monitoring: Boolean = false
    /**
     * Gates the composing text and character bounds block; even when true, nothing is added unless
     * the selection has a non-empty composition range.
     */
    var hasComposition: Boolean = false
    var insertionMarker: Boolean = false
    /**
     * Read only on API 33 and up; on older levels it has no effect.
     */
    var includeEditorBounds: Boolean = false
    /**
     * Read only on API 34 and up.
     */
    var includeTextBounds: Boolean = false
    /**
     * Cleared only at the end of a completed send; an inactive session returns early and leaves it
     * as it was.
     */
    var needsUpdate: Boolean = false
    /**
     * Filled from matrixValues on each send and passed to the builder.
     */
    val matrix = Matrix()

    val lock = Any()

    /**
     * Does nothing while the session is inactive. Otherwise it builds the matrix, the selection,
     * the optional marker, the composition and the bounds in that order, then sends the result.
     */
    fun sendAnchorInfo() {
        if (!session.isActive()) {
            return
        }
        // The order matters: start from identity, let matrixUpdater write its transform, then
        // translate by the negated top-left of cursorRect (left 10, top 20 gives translate(-10,
        // -20, 0)), and only then copy the values into matrix.
        matrixValues.setIdentity()
        matrixUpdater(MatrixWrapper(matrixValues))
        matrixValues.translate(-cursorRect!!.left, -cursorRect!!.top, 0f)
        matrix.transposeMatrixValues(matrixValues)

        val layoutResult = layoutResult!!
        val offsetMapping = offsetMapping!!
        val selection = selection!!
        val cursorRect = cursorRect!!
        val visibleBounds = visibleBounds!!
        builder.reset()
        builder.setMatrix(matrix)

        val selectionStart = selection.selectionRange.start
        val selectionEnd = selection.selectionRange.end
        builder.setSelectionRange(selectionStart, selectionEnd)
        // A negative selection start skips the marker entirely.
        if (insertionMarker && selectionStart >= 0) {
            // Text insertion mark
            val offset = offsetMapping.mapBackward(selectionStart)
            val bounds =
                layoutResult.cursorRectAt(offset)
            val resultRight = layoutResult.size.width.toFloat()
            // Keeps x inside the laid-out width; with a width of 200, a left of 205 becomes 200
            // and -3 becomes 0.
            val left = bounds.left.coerceIn(0f, resultRight)

            // Both checks use the same clamped x, one at the top and one at the bottom. If one is
            // inside and one outside, both the visible and invisible flags are set.
            val isTopLeftVisible = visibleBounds.contains(left, bounds.top)
            val isBottomRightVisible =
                visibleBounds.contains(left, bounds.bottom)

            var flags = 0
            if (isTopLeftVisible || isBottomRightVisible) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            }
            if (!isTopLeftVisible || !isBottomRightVisible) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }
            if (layoutResult.directionAt(offset) == ResultDirection.Rtl) {
                flags = flags or CursorAnchorInfo.FLAG_IS_RTL
            }

            builder.setInsertionMarkerLocation(
                /* horizontalPosition = */ left, // x
                /* top = */ bounds.top,
                /* bottom = */ bounds.bottom,
                /* baseline = */ bounds.bottom, // baseline
                /* flags = */ flags
            )
        }
        if (hasComposition) {
            // A null composition range gives -1 for both ends, which fails the check below, so
            // nothing is added.
            val compositionStart = when (val compositionValue = selection.compositionRange) {
                null -> -1
                else -> compositionValue.start
            }
            val compositionEnd = when (val compValue = selection.compositionRange) {
                null -> -1
                else -> compValue.end
            }

            // Requires a non-empty range with start < end.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                builder.setComposingText(
                    /* composingTextStart = */ compositionStart,
                    /* text = */ selection.text.text.subSequence(
                        startIndex = compositionStart,
                        endIndex = compositionEnd
                ))
                val codepointsLength = compositionEnd - compositionStart

                // The bounding boxes are laid out by transformed offsets.
                val transformedStart = offsetMapping.mapBackward(compositionStart)
                val transformedEnd = offsetMapping.mapBackward(compositionEnd)
                // Four floats per transformed offset: left, top, right, bottom. A transformed
                // range 3..6 needs 12 floats.
                val rectangleBuffer = FloatArray((transformedEnd - transformedStart) * 4)
                layoutResult.multiParagraph.fillBoundingBoxes(
                    textRange(transformedStart, transformedEnd),
                    rectangleBuffer
                )
                var i = 0
                // Each original index is mapped separately, and its slot is (transformedIndex -
                // transformedStart) * 4. With transformedStart 3 and an index mapping to 5, the
                // slot is 8.
                while (i < codepointsLength) {
                    val codepointsIndex = compositionStart + i
                    val transformedIndex = offsetMapping.mapBackward(codepointsIndex)
                    val bufferIndex = (transformedIndex - transformedStart) * 4
                    val left = rectangleBuffer[bufferIndex]
                    val top = rectangleBuffer[bufferIndex + 1]
                    val right = rectangleBuffer[bufferIndex + 2]
                    val bottom = rectangleBuffer[bufferIndex + 3]
                    // Despite its name, this is a strict overlap test between the whole character
                    // box and visibleBounds.
                    val isTopLeftVisible = left < visibleBounds.right &&
                            visibleBounds.left < right &&
                            top < visibleBounds.bottom &&
                            visibleBounds.top < bottom

                    var characterBoundsFlags = 0
                    if (isTopLeftVisible) {
                        characterBoundsFlags = characterBoundsFlags or
                                CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    }
                    // Marked partly invisible when either the top-left or the bottom-right corner
                    // falls outside visibleBounds.
                    if (!visibleBounds.contains(left, top) ||
                        !visibleBounds.contains(right, bottom)) {
                        characterBoundsFlags = characterBoundsFlags or
                                CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (layoutResult.directionAt(transformedIndex) == ResultDirection.Rtl) {
                        characterBoundsFlags = characterBoundsFlags or
                                CursorAnchorInfo.FLAG_IS_RTL
                    }

                    builder.addCharacterBounds(
                        /* index = */ codepointsIndex,
                        /* left = */ left,
                        /* top = */ top,
                        /* right = */ right,
                        /* bottom = */ bottom,
                        /* flags = */ characterBoundsFlags
                    )

                    i++
                }
            }
        }

        val api33AndUp = Build.VERSION.SDK_INT >= 33
        if (api33AndUp && includeEditorBounds) {
            // cursorRect is what is passed here as the editor bounds.
            CursorAnchorBuilderApi33.addVisibleBounds(builder, cursorRect)
        }

        val api34AndUp = Build.VERSION.SDK_INT >= 34
        if (api34AndUp && includeTextBounds) {
            CursorAnchorBuilderHelper.addVisibleTextRows(
                builder, layoutResult, visibleBounds
            )
        }

        session.updateCursorAnchorInfo(
            builder.build()
        )
        // Reached only after updateCursorAnchorInfo has been called.
        needsUpdate = false
    }
}
