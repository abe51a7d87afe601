/*
 * Builds a tab-indicator modifier from a composable call. It takes the incoming modifier and the
 * composer, runs two 250 ms tweens on the tab's width and left edge, and returns a modifier that
 * spans the full width, anchors its content, shifts it by the animated offset and sizes it to the
 * animated width.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

public class AnimatedPaddingLambda(public val padding: TabPosition) : ComposableModifierLambdaImpl {

    // Animates the indicator's width and horizontal offset toward the tab's position.
    override fun invoke(composed: Any?, composer: Any?, changed: Any?): Any? {
        val modifier = composed as Modifier
        val wm = composer as ComposerHandle
        (changed as Number).toInt()
        // Every call that opens this group must reach endGroup before returning.
        wm.startGroup(1033799482)
        val tabPosition = this.padding
        val width = tabPosition.width
        val easing = MotionEasings.standard
        // Both tweens use the same duration, delay and easing, so the width and the offset move in
        // step.
        val widthState = DpStateAnimator.animate(width, TweenSpecs.tween(250, 0, easing, 2), wm, 0, 12)
        val offsetSpec = TweenSpecs.tween(250, 0, easing, 2)
        val offsetState = DpStateAnimator.animate(tabPosition.left, offsetSpec, wm, 0, 12)
        // fillMaxWidth comes before wrapContentSize, so the indicator is placed within the full
        // row width, and the offset is applied from that anchored spot.
        val result = modifier
            .fillMaxWidth(1.0f)
            .wrapContentSize(AlignmentDefaults.indicatorAnchor)
            .offset(x = offsetState.value as Dp)
            .width(widthState.value as Dp)
        wm.endGroup()
        return result
    }
}
