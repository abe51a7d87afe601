/*
 * Draws the content first, then draws the painter's image shifted by the rect's left and top with
 * the given colour filter.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class TranslatedDrawBlock(
  val offset: Rect2,
  val painter: Ref<Painter>,
  val color: Long,
  val colorFilter: ColorFilter2,
) : LambdaImpl(1), Function1<DrawScope, Unit> {

  override fun invoke(s: DrawScope) {
    s.drawContent()

    val maximumWidth = offset.left
    val maximumHeight = offset.top

    s.drawContext.transform.translate(maximumWidth, maximumHeight)

    // The finally block undoes the translation even if drawing throws. Without it, later drawing
    // on the same transform would stay offset.
    try {
      DrawScope.drawImage(
        s,
        painter.element,
        srcSize = color,
        colorFilter = colorFilter,
      )
    } finally {
      s.drawContext.transform.translate(-maximumWidth, -maximumHeight)
    }

  }
}
