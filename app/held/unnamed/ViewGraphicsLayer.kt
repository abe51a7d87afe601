/*
 * Drives an Android child View that is hosted in container b as a drawing layer. Setters mirror
 * each transform value into a field and onto the view, so getters return the cached values. z()
 * lays out or offsets the view, r() and u() set the clipping mode, and I() applies pending clip
 * bounds before it draws into a hardware-accelerated canvas. J() must run first, so that the view
 * is attached and holds its density, direction and draw block.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View

class aw7(
    val b: y95,
) : uu7 {

    /**
     * g and h keep the last left and top, so that z() can shift the view by a delta when its size
     * is unchanged.
     */
    var g = 0
    var h = 0
    /**
     * j marks clip bounds as stale; I() recomputes them. k records that an outline is set. l
     * requests clipping to the view's rectangle because there is no outline.
     */
    var j = false
    var k = false
    var l = false
    /**
     * p means the pivot follows the centre and must be recomputed whenever z() changes the size.
     */
    var p = false
    var s = 0f
    var t = 0f
    var u = 0f
    var x = 0f
    var y = 0f
    var z = 0f
    val c = rc1()
    val d = upg(b, c, pc1())
    val e = b.resources
    val f = Rect()
    /**
     * i packs width in its high 32 bits and height in its low 32 bits.
     */
    var i = 0L

    init {
        b.addView(d)
        d.clipBounds = null
        View.generateViewId()
    }

    val m = 3
    var n = 0
    var o = 1f
    var q = 1f
    var r = 1f
    var v = vn1.b
    var w = v

    override fun A(): Int = n

    override fun B(): Float = y

    override fun C(): Float = z

    override fun D(): Long = v

    override fun E(): Long = w

    /**
     * This is the inverse of g(): g(8f) at 440 dpi stores 3520, and this returns 8.
     */
    override fun F(): Float = d.cameraDistance / e.displayMetrics.densityDpi

    override fun G(): Matrix = d.matrix

    override fun H(): Float = q

    /**
     * I() clips to the full view rectangle only for rectangular clipping without an outline;
     * otherwise clip bounds are cleared. Drawing is skipped when the canvas is not hardware
     * accelerated.
     */
    override fun I(canvas: vb1) {
        if (j) {
            val clip =
                if (b() && !k) {
                    f.set(0, 0, d.width, d.height)
                    f
                } else {
                    null
                }
            d.clipBounds = clip
        }

        val composeCanvasHwAccelerated = ah.a(canvas).isHardwareAccelerated

        if (composeCanvasHwAccelerated) {
            val time = d.drawingTime
            b.a(canvas, d, time)
        }
    }

    override fun J(
        density: mz4,
        layoutDirection: z49,
        layer: su7,
        block: ha5.() -> Unit,
    ) {
        // The view may have been removed by o(), so it is re-added before the draw state is
        // assigned.
        if (d.parent == null) {
            b.addView(d)
        }
        d.m = layer
        d.i = block
        d.g = density
        d.h = layoutDirection

        // Only an attached view is cycled invisible, then visible, and then drawn once into the
        // placeholder canvas.
        if (d.isAttachedToWindow) {
            d.visibility = View.INVISIBLE
            d.visibility = View.VISIBLE
            // Failures while drawing into the placeholder canvas are ignored.
            try {
                // The inner canvas of c.a is swapped to A for this one draw, then set back.
                val prev = c.a.a
                c.a.a = A
                b.a(c.a, d, d.drawingTime)
                c.a.a = prev
            } catch (error: Throwable) {
            }
        }
    }

    /**
     * When tc1.g accepts the offset, API 28 and later delegate to bqg.a.a. Older releases centre
     * the pivot on the stored size and set p, so that z() keeps it centred: width 200 and height
     * 100 give a pivot of 100,50. Any other offset sets an explicit pivot and clears p.
     */
    override fun K(pivotOffset: Long) {
        if (tc1.g(pivotOffset)) {
            if (Build.VERSION.SDK_INT >= 28) {
                bqg.a.a(d)
            } else {
                p = true
                d.pivotX = (i shr 32).toInt() / 2f
                d.pivotY = (i and 0xffffffffL).toInt() / 2f
            }
        } else {
            p = false
            d.pivotX = sjb.e(pivotOffset)
            d.pivotY = sjb.f(pivotOffset)
        }
    }

    override fun L(): Float = t

    override fun M() {
    }

    override fun N(): Float = s

    override fun O(): Float = x

    /**
     * The strategy is stored as given, but n() receives it only when it is not 1 and dm1.b(m, 3)
     * holds; otherwise n() receives 1.
     */
    override fun P(strategy: Int) {
        n = strategy
        if (!yn3.a(strategy, 1) && dm1.b(m, 3)) {
            n(this.n)
        } else {
            n(1)
        }
    }

    override fun Q(): Float = u

    override fun R(): Float = r

    override fun a(): Float = o

    /**
     * Clipping counts as active with either rectangular clipping or outline clipping.
     */
    override fun b(): Boolean = l || d.clipToOutline

    override fun c(value: Float) {
        o = value
        d.alpha = value
    }

    override fun d() {
    }

    override fun e(value: Float) {
        t = value
        d.translationY = value
    }

    override fun f(value: Float) {
        q = value
        d.scaleX = value
    }

    /**
     * No field is kept; F() reads the value back from the view.
     */
    override fun g(value: Float) {
        d.cameraDistance = value * e.displayMetrics.densityDpi
    }

    override fun h(value: Float) {
        x = value
        d.rotationX = value
    }

    override fun i(value: Float) {
        y = value
        d.rotationY = value
    }

    /**
     * Takes effect only on API 31 and later.
     */
    override fun j() {
        if (Build.VERSION.SDK_INT >= 31) {
            eqg.a.a(d, null)
        }
    }

    override fun k(value: Float) {
        z = value
        d.rotation = value
    }

    override fun l(value: Float) {
        r = value
        d.scaleY = value
    }

    override fun m(value: Float) {
        s = value
        d.translationX = value
    }

    /**
     * Strategy 1 gives a hardware layer that may composite. Strategy 2 gives no layer and
     * disallows compositing. Any other value gives no layer but allows compositing.
     */
    fun n(strategy: Int) {
        val shouldBeHardwareAccelerated = yn3.a(strategy, 1)
        val layoutType =
            if (shouldBeHardwareAccelerated) {
                d.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                true
            } else if (yn3.a(strategy, 2)) {
                d.setLayerType(View.LAYER_TYPE_NONE, null)
                false
            } else {
                d.setLayerType(View.LAYER_TYPE_NONE, null)
                true
            }
        d.setCanUseCompositingLayer(layoutType)
    }

    override fun o() {
        b.removeViewInLayout(d)
    }

    /**
     * With clipping active, a new outline switches the view to outline clipping; rectangular
     * clipping is dropped and j is set, so I() clears the bounds. k is updated last, so an outline
     * set later changes u()'s choice.
     */
    override fun r(outline: Outline?) {
        d.e = outline
        d.invalidateOutline()
        if (b() && outline != null) {
            d.clipToOutline = true
            if (l) {
                l = false
                j = true
            }
        }
        k = outline != null
    }

    /**
     * Below API 28 the color is not stored, so D() keeps reporting the earlier value; v() behaves
     * the same for w and E().
     */
    override fun t(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            v = color
            bqg.a.b(d, j71.k(color))
        }
    }

    /**
     * Clipping with an outline uses clipToOutline; clipping without one uses rectangle bounds
     * through l. j is always set, so I() reapplies the bounds.
     */
    override fun u(clip: Boolean) {
        l = clip && !k
        j = true
        d.clipToOutline = clip && k
    }

    override fun v(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            w = color
            bqg.a.c(d, j71.k(color))
        }
    }

    override fun w(): Int = m

    override fun x(value: Float) {
        u = value
        d.elevation = value
    }

    override fun y() {
    }

    /**
     * With left 10, top 20 and a packed size of 200 by 100, a new size lays the view out at
     * (10,20,210,120). If the size is the same and left moves from 10 to 15, the view is only
     * offset by 5.
     */
    override fun z(left: Int, size: Long, top: Int) {
        val changeSize = !vm8.b(i, size)
        if (changeSize) {
            if (b()) {
                j = true
            }
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            d.layout(left, top, left + width, top + height)
            i = size
            if (p) {
                d.pivotX = width / 2f
                d.pivotY = height / 2f
            }
        } else {
            if (g != left) {
                d.offsetLeftAndRight(left - g)
            }
            if (h != top) {
                d.offsetTopAndBottom(top - h)
            }
        }

        g = left
        h = top
    }

    companion object Companion {
        // Placeholder canvas that always reports hardware acceleration.
        @JvmField
        val A: Canvas = object : Canvas() {
            override fun isHardwareAccelerated(): Boolean = true
        }
    }
}
