/*
 * Draws a sponsor block: an animated divider above a row holding the sponsor text and a logo
 * picked for the current theme. The row's layout direction is overridden only inside the provider,
 * so the sponsor position decides which side the logo lands on. Clicks are enabled only while the
 * shared animation progress is zero, and the logo fades as that progress grows. The asCard flag
 * switches between a full-width clickable strip and an inset rounded card.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.domain.common.Sponsor

/** Shows sponsor information */
@Composable
fun SponsorBanner(
    sponsor: Sponsor,
    onClick: () -> Unit,
    padding: Float,
    logoSize: Float = 48.0f,
    dividerColor: Color = LocalColorScheme.current.primaryText,
    textColor: Color = LocalColorScheme.current.primaryText,
    textStyle: TextStyle = LocalAppTypography.current.flow11,
    asCard: Boolean = false
) {
    // With no text and neither logo there is nothing to show, so even the divider is skipped.
    if (sponsor.text == null &&
        sponsor.darkLogo == null &&
        sponsor.lightLogo == null
    ) {
        return
    }

    val dividerThickness = animatedDp(1.dp, 0.dp)
    AnimatedDivider(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = padding.dp),
        animatedColor(dividerColor, 4.0f),
        dividerThickness
    )

    // Any position other than Before mirrors the row, putting the logo first
    val currentLayoutDirection = LocalLayoutDirection.current
    // Keyed on both inputs so the flip is recomputed when either the sponsor position or the
    // inherited direction changes.
    val layoutDirection = remember(sponsor.position, currentLayoutDirection) {
        if (sponsor.position != Sponsor.Position.Before) {
            when (currentLayoutDirection) {
                LayoutDirection.Ltr -> LayoutDirection.Rtl
                LayoutDirection.Rtl -> LayoutDirection.Ltr
            }
        } else {
            currentLayoutDirection
        }
    }

    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        val spacing = animatedDp(if (asCard) 16.dp else 20.dp, 0.dp)
        val animationProgress = LocalAnimationProgress.current
        // Taps are accepted only while progress is exactly 0f; any other value, such as 0.3,
        // disables them.
        val enabled = rememberDerivedState { animationProgress.value == 0f }

        var modifier: Modifier = Modifier
        if (!asCard) {
            modifier = modifier.clickable(enabled = enabled.value, onClick = onClick)
        }
        modifier = modifier.dynamicPadding {
            PaddingValues(horizontal = padding.dp, vertical = spacing.value)
        }
        // In card mode the 8dp inset and clip come before clickable, so the hit area and ripple
        // stay inside the rounded 4dp corners, and the 12dp vertical padding sits inside the
        // surface background.
        if (asCard) {
            modifier = modifier
                .padding(horizontal = 8.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = enabled.value, onClick = onClick)
                .background(LocalColorScheme.current.surface, RectangleShape)
                .padding(vertical = 12.dp)
        }

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            sponsor.text?.let {
                // weight with fill = false lets long text shrink to leave room for the logo, up to
                // three lines, without stretching short text across the row.
                AnimatedText(
                    it,
                    animatedTextStyle(resolveTextStyle(textStyle)),
                    animatedColor(textColor, 4.0f),
                    Modifier.weight(1.0f, fill = false),
                    maxLines = 3
                )
            }
            val darkMode = isDarkModeEnabled()
            // Only the logo for the active theme is used, so in dark mode a sponsor with only a
            // light logo shows no logo at all.
            val logo = remember(darkMode, sponsor) {
                if (darkMode) {
                    sponsor.darkLogo
                } else {
                    sponsor.lightLogo
                }
            }

            logo?.let { url ->
                val size = animatedDp(logoSize.dp, 0.dp)
                // Logo opacity falls as progress rises: progress 0.25 gives alpha 0.75, and
                // progress 1 hides the logo.
                val logoAlpha = rememberDerivedState { 1f - animationProgress.value }
                ImageFromUrl(
                    url = url,
                    modifier = dynamicSize { size.value }
                        .graphicsLayer { alpha = logoAlpha.value },
                    contentScale = ContentScale.Fit,
                    options = rememberImageOptions()
                )
            }
        }
    }
}
