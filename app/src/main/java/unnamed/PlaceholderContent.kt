package unnamed

import androidx.compose.runtime.Composable

/** A placeholder's content (BannerContent.Placeholder.DEFAULT): the empty one draws nothing. */
object PlaceholderContent {
    val emptyContent: @Composable () -> Unit = {}
}
