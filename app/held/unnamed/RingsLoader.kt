/*
 * Composable loader that derives an inset, a padding and an offset for its rings from the given
 * state and ring size. It applies the inset through a modifier chain and draws the rings inside
 * RingsContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RingsLoader(
    state: CommentState,
    color: Long,
    modifier: Modifier = Modifier,
    trackColor: Long = color,
    size: Float = 8f,
    ringStyle: RingStyle = RingStyle.Rings
) {
    // The inset is twice the ring size, so the default size of 8 gives 16.
    val inset = 2 * size

    val ringInset = rememberComputed {
        ringInsetFor(state, ringSize = size, inset = inset)
    }
    val ringPadding = rememberComputed {
        ringPaddingFor(state, ringSize = size, inset = inset)
    }
    // The offset is computed from ringPadding, so it has to be declared after the padding.
    val ringOffset = rememberComputed {
        ringOffsetFor(state, ringPadding = ringPadding)
    }

    // Lays the loader out with the computed inset and draws the rings on top
    RingsContent(
        modifier = modifier.then(
            androidx.compose.ui.c.a(
                androidx.compose.foundation.layout.i.m(Modifier, ringInset.value.value, size),
                RingsInspector.info,
                RingsModifierFactory.instance
            )
        )
    ) {
        drawRings(size, ringStyle, color, ringPadding, trackColor, ringOffset)
    }
}
