package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Draws the content, then a vertical gradient of [stops] over it. */
class GradientBackgroundLambda(private val stops: Array<Pair<Float, ColorValue>>, private val flags: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        drawRect(Brush.verticalGradient(*stops.map { (stop, color) -> stop to color.toColor() }.toTypedArray()))
    }
}
