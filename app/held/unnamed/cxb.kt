package unnamed

/**
 * Alpha, colour filter and layout direction are applied lazily inside g, and only when they differ
 * from the last draw.
 */
abstract class cxb {

    /**
     * Intrinsic size of the content, as a packed size value.
     */
    abstract val size: Long

    // Paint created on demand by [i].
    var a_4: yl? = null

    // Whether drawing goes through a layer that applies the alpha and color filter.
    var b = false

    /**
     * d, c and e record the last values seen by g. Because they start at 1, null and Ltr, a first
     * draw with those values does no setup.
     */
    var d = 1.0f
    var c: xn1? = null
    var e = z49.Ltr

    /**
     * Called from [g] when the layout direction has changed.
     *
     * @param layoutDirection the new value of the layout direction
     */
    open fun onLayoutDirectionChanged(layoutDirection: z49) {
    }

    /**
     * Called from [g] when the alpha changes.
     *
     * @return true if the content applies the alpha itself, false to draw through a layer
     */
    open fun a(alpha: Float): Boolean {
        return false
    }

    /**
     * Called from [g] when the color filter changes.
     *
     * @return true if the content applies the color filter itself, false to draw through a layer
     */
    open fun e(colorFilter: xn1?): Boolean {
        return false
    }

    /**
     * Draws the content into the area of the given [size], applying [alpha] and [colorFilter].
     */
    fun g(
        drawHelper: ha5,
        size: Long,
        alpha: Float,
        colorFilter: xn1?,
    ) {
        if (this.d != alpha) {
            // When a returns true the content handles alpha itself, so the paint and layer flag
            // are left untouched.
            if (!a(alpha)) {
                if (alpha == 1.0f) {
                    a_4?.c(alpha)
                    b = false
                } else {
                    (i() as yl).c(alpha)
                    b = true
                }
            }
            this.d = alpha
        }

        if (this.c != colorFilter) {
            // When e returns true the content applies the filter itself, so no layer is needed.
            if (!e(colorFilter)) {
                if (colorFilter == null) {
                    a_4?.o(null)
                    b = false
                } else {
                    (i() as yl).o(colorFilter)
                    b = true
                }
            }
            this.c = colorFilter
        }

        val layoutDirection = drawHelper.layoutDirection
        if (this.e != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.e = layoutDirection
        }
        // These are the differences between the drawing area and size on each axis. The finally
        // block undoes the same amounts.
        val top = (wfe.e(drawHelper.d()) - wfe.e(size))
        val bottom = (wfe.c(drawHelper.d()) - wfe.c(size))

        // Inset the drawing area so the content is drawn within [size]
        drawHelper.d1().a.c(0f, 0f, top, bottom)
        // The finally block restores the caller's drawing state even when drawing throws.
        try {
            // Only draw if the alpha is positive and the size has a positive width and height
            if (alpha > 0f && wfe.e(size) > 0f && wfe.c(size) > 0f) {
                if (b) {
                    // The layer covers exactly size, starting at the origin.
                    val bounds = zr9.c(0L, lh9.a(wfe.e(size), wfe.c(size)))
                    val canvas = drawHelper.d1().a()
                    val paint = i()
                    canvas.t(bounds, paint)

                    // Restore the layer even if drawing throws
                    try {
                        drawBlock(drawHelper)
                    } finally {
                        canvas.h()
                    }
                } else {
                    drawBlock(drawHelper)
                }
            }
        } finally {
            drawHelper.d1().a.c(-0f, -0f, -top, -bottom)
        }
    }

    /**
     * Returns the paint used for the layer, creating it on first use.
     */
    fun i(): zwb =
        a_4 ?: zl.a().also { a_4 = it }

    // Draws the content on the receiver.
    private val drawBlock: ha5.() -> Unit = { drawContent(drawHelper = this) }

    /**
     * Draw the content of this painter
     */
    abstract fun drawContent(drawHelper: ha5)
}
