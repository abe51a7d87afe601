package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A draw callback in the shape drawWithContent takes. */
class DrawCallbackAdapter(private val draw: (ContentDrawScope) -> Unit) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = draw(scope)
}
