/*
 * Wraps EdgeEffect calls that need newer platform APIs and falls back when they throw. The
 * attribute constructor falls back to the context-only constructor, and distance falls back to 0.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

internal object SafeEdgeEffects {
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (t: Throwable) {
            EdgeEffect(context)
        }
    }

    fun getDistanceSafely(effect: EdgeEffect): Float {
        return try {
            effect.distance
        } catch (t: Throwable) {
            0f
        }
    }

    /**
     * On failure this falls back to onPull and reports 0 as the consumed distance.
     */
    fun onPullSafely(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            effect.onPullDistance(deltaDistance, displacement)
        } catch (t: Throwable) {
            effect.onPull(deltaDistance, displacement)
            0f
        }
    }
}
