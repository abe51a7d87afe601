package unnamed

import androidx.compose.ui.unit.dp

object Dimens {
  /**
   * A raw float of 56. No unit conversion is applied here.
   */
  val size: Float = 56f

  /** The bottom bar's height, which floating controls keep clear of. */
  val bottomNavigationHeight = 56.dp
}
