/*
 * Composable wrapper that unpacks SponsorSectionData into ThemedSponsorSection. It turns the image
 * URL into a team image source and forwards the flags, four click handlers, value provider and
 * modifier unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun sponsorSection(
    sponsorData: SponsorSectionData,
    isEnabled: Boolean?,
    isVisible: Boolean?,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    valueProvider: ValueProvider5<Float>,
    modifier: Modifier? = Modifier,
) {
    // The bare 16 is bound by position, so it stays correct only while ThemedSponsorSection keeps
    // that parameter right after valueProvider.
    ThemedSponsorSection(
        title = sponsorData.title,
        sponsorImage = ImageSource3.TeamImage(url = sponsorData.imageUrl),
        sponsor = sponsorData.sponsor,
        colors = sponsorData.colors,
        isEnabled = isEnabled,
        isVisible = isVisible,
        onFirstClick = onFirstClick,
        onSecondClick = onSecondClick,
        onThirdClick = onThirdClick,
        onFourthClick = onFourthClick,
        valueProvider = valueProvider,
        16,
        modifier = modifier,
    )
}
