/*
 * Draws text under this span with a shadow of the given radius, offsets and colour.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowTextSpan(
	private val dx: Float,
	private val dy: Float,
	private val radius: Float,
	private val color: Int,
) : CharacterStyle() {
	override fun updateDrawState(textPaint: TextPaint) {
		textPaint.setShadowLayer(radius, dx, dy, color)
	}
}
