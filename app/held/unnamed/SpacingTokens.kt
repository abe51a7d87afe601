/*
 * Holds a ResultHolder around EmptyValueFactory and two RippleAlpha sets; every alpha in
 * largeSpacing is double its counterpart in smallSpacing.
 */
package unnamed

object SpacingTokens {
    val lazyEmpty = ResultHolder(EmptyValueFactory)

    val largeSpacing = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.24f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.24f
    )

    val smallSpacing = RippleAlpha(
        draggedAlpha = 0.08f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.04f,
        pressedAlpha = 0.12f
    )
}
