/*
 * Draws a cursor-style selection handle in a popup anchored at top centre with the given value.
 * ComposeCard attaches handle semantics (cursor type, the current value, middle handle, true) to
 * the caller's modifier. Inside the popup it either puts Divider in a Box with a minimum size or
 * puts the semantics on Divider itself. Divider is a fixed-size spacer drawn by
 * HandleDrawModifier.factory.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal object ComposableLayouts {
    val baseSize = 25.dp
    /**
     * Handle width: 25 dp * 2 / 2.4142137 ≈ 20.71 dp, so Divider is about 20.71 dp wide and 25 dp
     * tall.
     */
    val scaledSize = baseSize * 2f / 2.4142137f

    // Packed size value meaning "no size given"
    private const val UNSPECIFIED_SIZE = 9205357640488583168L

    @Composable
    fun ComposeCard(
        value: ValueSupplier7,
        modifier: Modifier,
        size: Long = UNSPECIFIED_SIZE,
    ) {
        val semantics = modifier.semantics {
            this[HandleSemantics.infoKey] = HandleInfo(
                SelectionType.Cursor,
                value.getValue(),
                SelectionHandle.Middle,
                true,
            )
        }

        AnchoredPopup(value, Alignment.TopCenter) {
            // With a size given, the Box enforces only a minimum width and height unpacked from it
            // and keeps the Divider at its top centre, so the semantics cover the larger box.
            // Without a size, the semantics sit on the Divider's own area.
            if (size != UNSPECIFIED_SIZE) {
                Box(
                    modifier = semantics.requiredSizeIn(
                        minWidth = PackedSize.width(size),
                        minHeight = PackedSize.height(size),
                    ),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    Divider()
                }
            } else {
                Divider(modifier = semantics)
            }
        }
    }

    @Composable
    fun Divider(modifier: Modifier = Modifier) {
        Spacer(
            modifier = modifier
                .size(scaledSize, baseSize)
                .composed(InspectorDefaults.none, HandleDrawModifier.factory),
        )
    }
}
