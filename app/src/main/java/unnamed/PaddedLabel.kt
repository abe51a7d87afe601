package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Draws [icon] at [paddingSpec]'s size in [tint], as StatusContentKt's status icon calls it (the held PaddedLabelKt.kt
 * is another version, on a colour as a Long).
 */
@Composable
fun PaddedLabel(
    @DrawableRes icon: Int,
    paddingSpec: PaddingSpec,
    tint: IconTint,
    modifier: Modifier = Modifier,
) = Icon(painterResource(icon), null, modifier.size(paddingSpec.width, paddingSpec.height), tint.color)
