/*
 * Supplies the BringIntoViewSpec as a composition local. Devices that report the leanback feature
 * get a spec with a 125 ms tween that places items near 30% of the container. All other devices
 * get the platform default.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import kotlin.math.abs
import androidx.annotation.Keep

public object FlingDefaults {
    private val LocalFlingDecay: ProvidableCompositionLocal<BringIntoViewSpec> =
        compositionLocalWithComputedDefaultOf {
            if (!LocalContext.currentValue.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                BringIntoViewSpec.DefaultBringIntoViewSpec
            } else {
                DefaultFlingDecayForLeanback
            }
        }

    public fun getLocalFlingDecay(): ProvidableCompositionLocal<BringIntoViewSpec> {
        return LocalFlingDecay
    }

    private val DefaultFlingDecayForLeanback = object : BringIntoViewSpec {
        override val scrollAnimationSpec: AnimationSpec<Float> =
            tween(durationMillis = 125, easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f))

        override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
            val childSize = abs(offset + size - offset)
            // Keep the leading edge at 30% of the container, unless the item would then not fit
            val initialTarget = 0.3f * containerSize - 0.0f * childSize
            // With a container of 1000, an item of 200 gets target 300. An item of 800 fits but
            // would overflow past 300, so its target is 200 and it ends at the container's far
            // edge. The result is offset minus target.
            val target = if (childSize <= containerSize && containerSize - initialTarget < childSize) {
                containerSize - childSize
            } else {
                initialTarget
            }
            return offset - target
        }
    }
}
