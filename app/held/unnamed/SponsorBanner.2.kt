/*
 * Adapts a CompetitionHeader for SponsorBannerContent. It unpacks the title, sponsor and page
 * colors, wraps the image as a page image source, and forwards the selection callbacks, progress
 * controller and flags unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SponsorBanner(
    competitionHeader: CompetitionHeader,
    isSelectionPanel: Boolean?,
    showConnectionStatusBar: Boolean?,
    onSelectionStarted: () -> Unit,
    onSelectionUpdated: () -> Unit,
    onSelectionTopEdgeChange: () -> Unit,
    onSelectionBottomEdgeChange: () -> Unit,
    selectionProgressController: ValueProvider<Float>,
    progressBarAtTop: Boolean,
    modifier: Modifier = Modifier,
) {
    // The arguments are positional, so their order must match SponsorBannerContent's parameters;
    // modifier is passed here before progressBarAtTop.
    SponsorBannerContent(
        competitionHeader.title,
        ImageSource.PageImage(competitionHeader.image),
        competitionHeader.sponsor,
        competitionHeader.pageColors,
        isSelectionPanel,
        showConnectionStatusBar,
        onSelectionStarted,
        onSelectionUpdated,
        onSelectionTopEdgeChange,
        onSelectionBottomEdgeChange,
        selectionProgressController,
        12,
        modifier,
        progressBarAtTop
    )
}
