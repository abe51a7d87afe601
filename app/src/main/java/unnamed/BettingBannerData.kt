package unnamed

import androidx.compose.ui.unit.Dp

/** A betting banner image, one per theme, drawn [height] high. */
data class BettingBannerData(
  val height: Dp,
  val lightImageUrl: String,
  val darkImageUrl: String,
  val contentDescription: String?,
)
