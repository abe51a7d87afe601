/*
 * Gives scroll edge effects one entry point across platform versions. On API 31 and later, pull,
 * distance and creation go through EdgeEffectApi31; on older versions a ScrollEdgeEffect is
 * created and its release is handled here.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.abs

object EdgeEffectCompat2 {
    /**
     * Below API 31, absorb is only applied when the effect has finished, so a running glow isn't
     * restarted.
     */
    fun onAbsorb(edgeEffect: EdgeEffect, velocity: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity)
        } else if (edgeEffect.isFinished) {
            edgeEffect.onAbsorb(velocity)
        }
    }

    /**
     * Returns the pull distance consumed. Before API 31 the whole deltaDistance is reported as
     * consumed.
     */
    fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.onPullSafely(
                edgeEffect, deltaDistance, displacement
            )
        } else {
            edgeEffect.onPull(deltaDistance, displacement)
            deltaDistance
        }
    }

    /**
     * For a ScrollEdgeEffect, pulls add up and the release fires only once the absolute total
     * passes scaledDistance. For example, with scaledDistance 10, pulls of 4, 4 and 4 release on
     * the third call, when the total reaches 12.
     */
    fun onRelease(edgeEffect: EdgeEffect, pullDistance: Float) {
        if (edgeEffect is ScrollEdgeEffect) {
            edgeEffect.pullDistance += pullDistance
            if (abs(edgeEffect.pullDistance) > edgeEffect.scaledDistance) {
                edgeEffect.onRelease()
            }
        } else {
            edgeEffect.onRelease()
        }
    }

    /**
     * Older versions report no stretch distance, so this returns 0.
     */
    fun getDistance(edgeEffect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.getDistanceSafely(edgeEffect)
        } else {
            0f
        }
    }

    @Suppress("deprecation")
    fun createEdgeEffect(context: Context): EdgeEffect =
        if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.createEdgeEffect(context, null)
        } else {
            ScrollEdgeEffect(context)
        }
}
