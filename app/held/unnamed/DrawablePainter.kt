/*
 * Adapts an Android Drawable to the painter interface. Alpha, color filter and layout direction go
 * straight onto the drawable, and each draw sizes the drawable to the draw area and paints it onto
 * the native canvas. The intrinsic size is held in state. onStart attaches a lazily created
 * callback, shows the drawable and starts it if it is animatable; onFinish undoes those steps, and
 * onAbandon does the same.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.LayoutDirection

internal class DrawablePainter(
    val drawable: Drawable,
) : PainterBase(), ThreeStepCallback {

    /**
     * Read inside onDraw; nothing in this class writes it.
     */
    val drawInvalidateTick = StateFactory.mutableStateOf(0, StatePolicy)

    // Intrinsic size of the drawable, or the unspecified size when it has none
    val size = StateFactory.mutableStateOf(
        PackedSize(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizeMath.packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                // unspecified size
                9205357640488583168L
            }
        ),
        StatePolicy
    )

    /**
     * Created on first use in onStart, so a painter that is never started never builds the
     * callback.
     */
    private val callback = Lazies.create { DrawableCallback(this) }

    init {
        // update size initially if intrinsicWidth and intrinsicHeight is defined
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps the 0..1 alpha to the drawable's 0..255 range, e.g. 0.4 → 102, and clamps anything
        // outside the range.
        drawable.alpha = MathHelpers.roundToInt(alpha * 255).coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilterWrapper?): Boolean {
        // A null wrapper clears any filter on the drawable.
        drawable.colorFilter = colorFilter?.nativeFilter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        val isRtl = when (layoutDirection) {
            LayoutDirection.Ltr -> false
            LayoutDirection.Rtl -> true
        }
        // Drawable layout direction codes: 1 is right-to-left and 0 is left-to-right.
        drawable.setLayoutDirection(
            when (isRtl) {
                true -> 1
                false -> 0
            }
        )
    }

    /**
     * Either the packed intrinsic width and height or the unspecified marker set at construction.
     */
    override fun getIntrinsicSize(): Long = (size.value as PackedSize).packed

    override fun PaintScope.onDraw() {
        val canvas = drawContext.canvas
        // reading the tick makes drawing observe invalidations of the drawable
        (drawInvalidateTick.value as Number).toInt()
        // Each draw replaces the bounds set in init with drawIntrinsicSize rounded to whole
        // pixels, e.g. 100.6 x 40.2 → 101 x 40.
        val width = MathHelpers.roundToInt(PackedSize.width(drawIntrinsicSize))
        val height = MathHelpers.roundToInt(PackedSize.height(drawIntrinsicSize))
        drawable.setBounds(0, 0, width, height)
        try {
            // Restoring in finally stops canvas changes made by the drawable from reaching later
            // drawing, even when draw throws.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    /**
     * Abandoning is handled exactly like finishing.
     */
    override fun onAbandon() {
        onFinish()
    }

    override fun onStart() {
        // The callback is attached before the drawable is made visible and started, so
        // invalidations raised while starting reach it.
        val drawableCallback = callback.value as Drawable.Callback
        drawable.callback = drawableCallback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    /**
     * Undoes onStart in reverse order, detaching the callback last.
     */
    override fun onFinish() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
