/*
 * Creates handles that wrap android.widget.Magnifier. The wrapper passes content refresh, size and
 * dismissal straight through, and update shows the magnifier at the source center.
 */
package unnamed

import android.view.View
import android.widget.Magnifier

object MagnifierFactory : MagnifierPlatform {
    override val isEnabled: Boolean = false

    override fun createTouchState(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevationRadius: Float,
        clippingEnabled: Boolean,
        density: ScreenDensity,
        initialZoom: Float
    ): MagnifierHandle {
        // Only the view is used; the size, zoom, corner, elevation, clipping and density arguments
        // are not applied here.
        return MagnifierWrapper(Magnifier(view))
    }

    open class MagnifierWrapper(val magnifier: Magnifier) : MagnifierHandle {
        final override fun updateContent() {
            magnifier.update()
        }

        /**
         * The magnifier's width and height are packed into one Long.
         */
        final override val size: Long
            get() = IntSize2.pack(magnifier.width, magnifier.height)

        /**
         * The magnification and magnifier center are not passed on; the magnifier is shown at the
         * source point only.
         */
        override fun update(sourceCenter: PointOffset, magnification: Float, magnifierCenter: PointOffset) {
            magnifier.show(sourceCenter.x, sourceCenter.y)
        }

        final override fun dismiss() {
            magnifier.dismiss()
        }
    }
}
