/*
 * A character span that switches the text paint to fill or stroke for the text it covers.
 * Implementing UpdateAppearance marks the change as appearance-only.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is skipped through the safe calls, and any other PaintStyle kind leaves the
        // paint unchanged.
        when (style) {
            FillStyle -> tp?.style = Paint.Style.FILL
            is StrokeStyle -> {
                tp?.style = Paint.Style.STROKE
                tp?.strokeWidth = style.width
                tp?.strokeMiter = style.miter
                // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code falls
                // back to miter. Cap codes fall back to butt in the same way.
                tp?.strokeJoin = when {
                    StrokeJoins.isSame(style.join, 0) -> Paint.Join.MITER
                    StrokeJoins.isSame(style.join, 1) -> Paint.Join.ROUND
                    StrokeJoins.isSame(style.join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                tp?.strokeCap = when {
                    CapTypes.isSame(style.cap, 0) -> Paint.Cap.BUTT
                    CapTypes.isSame(style.cap, 1) -> Paint.Cap.ROUND
                    CapTypes.isSame(style.cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Path effects are not applied to the paint
                tp?.pathEffect = null
            }
            else -> {}
        }
    }
}
