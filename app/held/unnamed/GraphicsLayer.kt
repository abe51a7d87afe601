/*
 * Describes a drawable layer with transform, clip, shadow, outline and alpha properties. Drawing
 * commands are recorded through record with a density, layout direction and size, the properties
 * are changed through the setters, and draw replays the layer onto a Canvas. Discard, destroy,
 * invalidate, reset and commit manage the recorded content and the layer itself.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline

internal interface GraphicsLayer {
    val compositingStrategy: Int
    val scaleX: Float
    val scaleY: Float
    val size: Long
    val pivotOffset: Long
    val translationX: Float
    val matrix: Matrix
    val translationY: Float
    val rotationX: Float
    val rotationY: Float
    val rotationZ: Float
    val cameraDistance: Float
    val alpha: Float
    val shadowElevation: Float
    val isClip: Boolean
    val uniqueId: Int

    /**
     * The default treats every layer as valid unless an implementation overrides it.
     */
    fun isValid(): Boolean = true

    fun draw(canvas: Canvas)

    fun record(
        density: Density,
        layoutDirection: LayoutDirection,
        size: Size,
        block: CanvasDrawScope.() -> Unit
    )

    fun setPivotOffset(pivotOffset: Long)
    fun setCompositingStrategy(compositingStrategy: Int)
    fun setShadowElevation(elevation: Float)
    fun setScaleX(scaleX: Float)
    fun setScaleY(scaleY: Float)
    fun setTranslationX(translationX: Float)
    fun setTranslationY(translationY: Float)
    fun setRotationX(degrees: Float)
    fun setRotationY(degrees: Float)
    fun setRotationZ(degrees: Float)
    fun setCameraDistance(distance: Float)
    fun setOutline(outline: Outline?)
    fun setSize(size: Long)
    fun setClip(clip: Boolean)
    fun setShadowColor(color: Long)
    fun setAlpha(alpha: Float)
    /**
     * Size comes between x and y, so positional calls must keep this order.
     */
    fun setPosition(x: Int, size: Long, y: Int)

    fun discardDisplayList()
    fun destroy()
    fun invalidate()
    fun reset()
    fun commit()

    companion object {
        // The default block fills the recorded area with ColorPalette.defaultColor.
        val Default: CanvasDrawScope.() -> Unit = { drawRect(ColorPalette.defaultColor) }
    }
}
