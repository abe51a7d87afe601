/*
 * Holds mutable, nullable drawing objects for a border; every field starts null.
 */
package unnamed

data class BorderCache(
    var imageBitmap: ImageBitmap? = null,
    var canvas: CanvasBase? = null,
    var canvasDrawScope: CanvasDrawScope? = null,
    var borderPath: BrushStyle? = null
)
