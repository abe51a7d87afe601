/*
 * Combines three roles. It gives a DRM session reference whose release does nothing. It resolves
 * text selections by moving only the dragged handle of an existing selection. It is a Bundle
 * creator that rebuilds a SubtitleCue from whichever keys are present. A static helper appends a
 * list and a string to a builder.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.drm.DrmSessionManager

class SubtitleBundleDecoder : DrmSessionManager.DrmSessionReference, Bundleable.Creator<SubtitleCue>,
    SelectionResolver {
    override fun release() {
    }

    // SelectionResolver
    override fun resolveBounds(request: SelectionRequest): TextSelection {
        val requestBounds = request.previousSelection

        val requestAnchor = request.selectionContext
        val anchorPosition = request.isStartHandle

        // With no earlier selection there is no handle to adjust, so a fresh selection is created
        // with TapKind.Unknown.
        return if (requestBounds == null) {
            createSelection(request, TapKind.Unknown)
        } else {
            var singleSelectionAnchor = requestBounds.end
            var singleSelectionFocus = requestBounds.start

            // Only the handle being dragged is adjusted; the other one is kept.
            val adjusted: TextSelection.Anchor
            val adjustedEnd: TextSelection.Anchor
            if (anchorPosition) {
                adjusted = adjustSelectionAnchor(request, requestAnchor, singleSelectionFocus)
                adjustedEnd = singleSelectionAnchor
                // After the swap, the anchor holds the old start for the change check, and the
                // focus holds the new start for building the selection.
                singleSelectionAnchor = singleSelectionFocus
                singleSelectionFocus = adjusted
            } else {
                adjusted = adjustSelectionAnchor(request, requestAnchor, singleSelectionAnchor)
                adjustedEnd = adjusted
            }

            // In both branches singleSelectionAnchor now holds the dragged handle's old position.
            // An unchanged handle returns the previous selection as is.
            if (adjusted != singleSelectionAnchor) {
                // The selection counts as crossed when the request reports CROSSED, or when it is
                // COLLAPSED and the start offset passes the end. For example, start 8 and end 3
                // under COLLAPSED gives true.
                val crossed = (request.crossStatus() == CrossStatus.CROSSED ||
                        (request.crossStatus() == CrossStatus.COLLAPSED &&
                                singleSelectionFocus.offset > adjustedEnd.offset))
                val focusSelection = TextSelection(singleSelectionFocus, adjustedEnd, crossed)
                // The new selection is passed through expandSelectionToBoundary before being
                // returned.
                expandSelectionToBoundary(focusSelection, request)
            } else {
                requestBounds
            }
        }
    }

    override fun fromBundle(bundle: Bundle): SubtitleCue {
        val builder = SubtitleCue.Builder()
        // Each optional field is copied only when present or non-null, so absent keys leave the
        // builder's defaults.
        val text: CharSequence? = bundle.getCharSequence(SubtitleCue.KEY_TEXT)
        text?.let { builder.text = it }
        val textAlignment = bundle.getSerializable(SubtitleCue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
        textAlignment?.let { builder.textAlignment = it }
        val multiRowAlignment = bundle.getSerializable(SubtitleCue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
        multiRowAlignment?.let { builder.multiRowAlignment = it }
        val bitmap = bundle.getParcelable<Bitmap>(SubtitleCue.KEY_BITMAP)
        bitmap?.let { builder.bitmap = it }
        // Line and line type are restored only as a pair. If either key is missing, both keep
        // their defaults.
        if (bundle.containsKey(SubtitleCue.KEY_LINE) && bundle.containsKey(SubtitleCue.KEY_LINE_TYPE)) {
            builder.line = bundle.getFloat(SubtitleCue.KEY_LINE)
            builder.lineType = bundle.getInt(SubtitleCue.KEY_LINE_TYPE)
        }
        if (bundle.containsKey(SubtitleCue.KEY_LINE_ANCHOR)) {
            builder.lineAnchor = bundle.getInt(SubtitleCue.KEY_LINE_ANCHOR)
        }
        if (bundle.containsKey(SubtitleCue.KEY_POSITION)) {
            builder.position = bundle.getFloat(SubtitleCue.KEY_POSITION)
        }
        if (bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR)) {
            builder.positionAnchor = bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR)
        }
        // Text size and its type are likewise restored only together.
        if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE) && bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE)) {
            builder.textSize = bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE)
            builder.textSizeType = bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE)
        }
        if (bundle.containsKey(SubtitleCue.KEY_SIZE)) {
            builder.size = bundle.getFloat(SubtitleCue.KEY_SIZE)
        }
        if (bundle.containsKey(SubtitleCue.KEY_BITMAP_HEIGHT)) {
            builder.bitmapHeight = bundle.getFloat(SubtitleCue.KEY_BITMAP_HEIGHT)
        }
        if (bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR)) {
            builder.windowColor = bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR)
            builder.windowColorSet = true
        }
        // This must follow the window color step. A bundle with a color but without a true
        // KEY_WINDOW_COLOR_SET ends with windowColorSet false, overriding the true set above.
        if (!bundle.getBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false
        }
        if (bundle.containsKey(SubtitleCue.KEY_VERTICAL_TYPE)) {
            builder.verticalType = bundle.getInt(SubtitleCue.KEY_VERTICAL_TYPE)
        }
        if (bundle.containsKey(SubtitleCue.KEY_SHRINK_FACTOR)) {
            builder.shrinkFactor = bundle.getFloat(SubtitleCue.KEY_SHRINK_FACTOR)
        }
        return builder.build()
    }

    companion object {
        @JvmStatic
        fun appendCueText(
            builder: StringBuilder,
            f3c: ImmutableList<*>,
            s: String
        ): String {
            // Appends to whatever the builder already holds and returns its whole content, not
            // only the two new parts. The caller's builder is changed.
            builder.append(f3c)
            builder.append(s)
            return builder.toString()
        }
    }
}
