/*
 * Platform edge effect that tracks a pull distance and a density-scaled distance. Every pull,
 * release or absorb resets pullDistance to zero before the platform handles it.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

class ScrollEdgeEffect(context: Context) : EdgeEffect(context) {
    /**
     * One density unit in pixels, because the factor is 1.
     */
    val scaledDistance =
        DensityFactory.createDensity(context).density * 1

    var pullDistance = 0f

    override fun onAbsorb(i: Int) {
        pullDistance = 0f
        super.onAbsorb(i)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }
}
