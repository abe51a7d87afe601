/*
 * The subclasses add no behavior and only tag which banner part the content fills.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of a banner part.
 */
abstract class BannerContent(
    val content: @Composable () -> Unit,
) {
    class Placeholder(
        content: @Composable () -> Unit,
    ) : BannerContent(content) {
        companion object {
            /**
             * A shared placeholder instance whose content comes from
             * PlaceholderContent.emptyContent.
             */
            val DEFAULT = Placeholder(PlaceholderContent.emptyContent)
        }
    }

    class Header(
        content: @Composable () -> Unit,
    ) : BannerContent(content)

    class Body(
        content: @Composable () -> Unit,
    ) : BannerContent(content)

    class Footer(
        content: @Composable () -> Unit,
    ) : BannerContent(content)
}
