/*
 * Draws an image label with padding chosen by a PaddingSpec. PaddedLabel resolves a drawable
 * resource into a Painter and passes everything to PaddedLabelContent. That function turns the
 * spec into a padding modifier and forwards to ImageLabel, with the color passed as a raw Long.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

@Composable
fun PaddedLabel(
    @DrawableRes drawableRes: Int,
    paddingSpec: PaddingSpec,
    color: Long,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Resolving here lets callers that hold only a resource id share the Painter-based path below.
    val painter = painterResource(drawableRes)
    PaddedLabelContent(painter, paddingSpec, color, modifier, contentDescription)
}

@Composable
fun PaddedLabelContent(
    painter: Painter,
    paddingSpec: PaddingSpec,
    color: Long,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Starts from the empty Modifier rather than the caller's modifier, so the padding is built
    // separately and appended afterwards.
    var paddingModifier = Modifier as Modifier
    val spec = paddingSpec

    when (spec) {
        is PaddingSpec.Symmetric -> {
            paddingModifier = paddingModifier.padding(
                horizontal = spec.horizontal,
                vertical = spec.vertical,
            )
        }
        is PaddingSpec.Edges -> {
            // Edges pads only the end and bottom, so start and top stay at zero.
            paddingModifier = paddingModifier.padding(
                end = spec.end,
                bottom = spec.bottom,
            )
        }
        is PaddingSpec.None -> {}
    }

    // The caller's modifier comes first in the chain, so whatever it sets applies outside the
    // padding.
    ImageLabel(painter, contentDescription, modifier.then(paddingModifier), color)
}
