package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The archive screen's fixed top-bar pieces. */
object ArchiveScreenComposables {
    val primaryTitle: @Composable RowScope.() -> Unit = { backButtonWithState() }

    val secondaryTitle: @Composable RowScope.() -> Unit = { backButtonWithState() }

    val secondaryActions: @Composable RowScope.() -> Unit = { searchButtonWithState() }
}

/** The archive screen's top-bar action: the favourites button, its tap logged through [analytics]. */
@Composable
fun AnalyticsActions(analytics: AnalyticsTracker) =
    favouriteButtonWithState(AnalyticsTracker.Action("favourite_click"), analyticsHelper = analytics)

/** The archive screen's title: [subtitle], else the title the controller recorded last. */
@Composable
fun SubtitleContent(subtitle: String, refreshController: RefreshController) =
    TopBarTitle(subtitle.ifEmpty { refreshController.currentTitle.orEmpty() })
