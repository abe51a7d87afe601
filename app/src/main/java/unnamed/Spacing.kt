package unnamed

import androidx.compose.ui.unit.dp

/** Spacing of the article page. */
object Spacing {
    val screenHorizontal = 16.dp
}
