package unnamed

import androidx.compose.ui.unit.Dp

/** An icon's width and height ([PaddedLabel]). */
data class PaddingSpec(val width: Dp, val height: Dp)
