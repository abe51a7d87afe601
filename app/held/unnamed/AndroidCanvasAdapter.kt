/*
 * Implements CanvasBase by forwarding each save, transform, clip and draw call to a wrapped
 * android.graphics.Canvas that callers install with setCanvas before drawing. Paint arguments
 * reach the platform through getPaint(), images through asBitmap(), and paths only when they are
 * AndroidPath instances. The adapter creates two Rect objects on first use and then reuses them
 * across drawImageRect calls, refilling them each time instead of allocating new ones.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

public class AndroidCanvasAdapter : CanvasBase {
    private var srcRect: Rect? = null
    private var dstRect: Rect? = null
    /**
     * Starts as EmptyCanvas, so calls made before setCanvas reach that object instead of a real
     * drawing target.
     */
    internal var internalCanvas: Canvas = EmptyCanvas

    override fun enableZ() {
        // The barrier flag is set on whichever canvas is current now; a later setCanvas does not
        // carry it over to the new canvas.
        CanvasBarrierReflection.setCanvasBarrier(internalCanvas, true)
    }

    override fun disableZ() {
        CanvasBarrierReflection.setCanvasBarrier(internalCanvas, false)
    }

    public fun setCanvas(canvas: Canvas) {
        this.internalCanvas = canvas
    }

    public fun getCanvas(): Canvas = internalCanvas

    override fun save() {
        internalCanvas.save()
    }

    override fun saveLayer(bounds: Rect2, paint: PaintProperties) {
        // ALL_SAVE_FLAG saves the full canvas state, and the paint is applied when the layer is
        // composited back on restore.
        internalCanvas.saveLayer(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            paint.getPaint(),
            Canvas.ALL_SAVE_FLAG,
        )
    }

    override fun restore() {
        internalCanvas.restore()
    }

    override fun translate(dx: Float, dy: Float) {
        internalCanvas.translate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        internalCanvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        internalCanvas.rotate(degrees)
    }

    override fun concat(values: FloatArray) {
        // Only concat when the 4x4 matrix is not the identity
        for (row in 0 until 4) {
            for (column in 0 until 4) {
                val expected = if (row == column) 1.0f else 0.0f
                // Entries are read row by row. The first one that differs from the identity, such
                // as values[0] = 2f, triggers a single concat and returns. An identity array
                // therefore costs no Matrix allocation and leaves the canvas unchanged. values
                // needs at least 16 entries, because a shorter array that matches the identity so
                // far runs past its end.
                if (values[row * 4 + column] != expected) {
                    val androidMatrix = Matrix()
                    androidMatrix.setFrom(values)
                    internalCanvas.concat(androidMatrix)
                    return
                }
            }
        }
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp2) {
        // Only ClipOp2.Difference maps to DIFFERENCE; every other op is treated as INTERSECT.
        internalCanvas.clipRect(
            left,
            top,
            right,
            bottom,
            if (clipOp == ClipOp2.Difference) {
                Region.Op.DIFFERENCE
            } else {
                Region.Op.INTERSECT
            },
        )
    }

    override fun clipPath(path: BrushStyle, clipOp: ClipOp2) {
        // Any BrushStyle that is not an AndroidPath throws UnsupportedOperationException before
        // the canvas is touched.
        internalCanvas.clipPath(
            (path as? AndroidPath)?.internalPath
                ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path"),
            if (clipOp == ClipOp2.Difference) {
                Region.Op.DIFFERENCE
            } else {
                Region.Op.INTERSECT
            },
        )
    }

    override fun drawLine(p1: Offset2, p2: Offset2, paint: PaintProperties) {
        internalCanvas.drawLine(
            p1.x,
            p1.y,
            p2.x,
            p2.y,
            paint.getPaint(),
        )
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: PaintProperties,
    ) {
        // useCenter is false, so only the arc of the oval is drawn, with no wedge to its center.
        internalCanvas.drawArc(
            left,
            top,
            right,
            bottom,
            startAngle,
            sweepAngle,
            false,
            paint.getPaint(),
        )
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintProperties) {
        internalCanvas.drawRect(left, top, right, bottom, paint.getPaint())
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: PaintProperties,
    ) {
        internalCanvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            radiusX,
            radiusY,
            paint.getPaint(),
        )
    }

    override fun drawCircle(radius: Float, center: Offset2, paint: PaintProperties) {
        internalCanvas.drawCircle(
            center.x,
            center.y,
            radius,
            paint.getPaint(),
        )
    }

    override fun drawImageAt(image: ImageBitmap, offset: Offset2, paint: PaintProperties) {
        internalCanvas.drawBitmap(
            image.asBitmap(),
            offset.x,
            offset.y,
            paint.getPaint(),
        )
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: IntOffset2,
        srcSize: IntSize2,
        dstOffset: IntOffset2,
        dstSize: IntSize2,
        paint: PaintProperties,
    ) {
        // Both rects are created together, so checking srcRect alone is enough for the !! on
        // dstRect below to hold.
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }

        val bitmap = image.asBitmap()
        val src = srcRect!!
        val dst = dstRect!!

        internalCanvas.drawBitmap(
            bitmap,
            src.also {
                it.left = srcOffset.x
                it.top = srcOffset.y
                it.right = srcOffset.x + srcSize.width
                it.bottom = srcOffset.y + srcSize.height
            },
            dst.also {
                it.left = dstOffset.x
                it.top = dstOffset.y
                it.right = dstOffset.x + dstSize.width
                it.bottom = dstOffset.y + dstSize.height
            },
            paint.getPaint(),
        )
    }

    override fun drawPath(path: BrushStyle, paint: PaintProperties) {
        // Has the same AndroidPath requirement as clipPath.
        internalCanvas.drawPath(
            (path as? AndroidPath)?.internalPath
                ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path"),
            paint.getPaint(),
        )
    }
}
