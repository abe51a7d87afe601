/*
 * Lays out a collapsing sponsor header: a row holding an upper-cased, auto-sized label, a gap and
 * a logo, followed by an optional sponsor banner. ThemedSponsorSection provides its
 * borderThickness state as LocalCollapseProgress, applies the page colors, draws the header
 * banners and then SponsorSection. Each spacing, offset, padding and logo size below is a
 * rememberCollapsingDp value or derived state read inside lambdas, so the layout moves with that
 * single progress state.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.domain.common.Sponsor

const val largeSpacing = 48f
const val smallSpacing = 4f

@Composable
internal fun SponsorSection(
    label: String,
    imageSource: ImageSource,
    sponsor: Sponsor?,
    logoSize: Dp,
    labelSpacing: Dp,
    onClick: () -> Unit,
    bannerSpacing: Dp,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each value moves from its first to its second argument as the header collapses.
        val headerHeight = rememberCollapsingDp(LocalDimensions.current.headerSpacing, smallSpacing.dp + largeSpacing.dp)
        val logoOffset = rememberCollapsingDp(LocalDimensions.current.headerSpacing, smallSpacing.dp + logoSize)
        val labelOffset = rememberCollapsingDp(labelSpacing + largeSpacing.dp + 8.dp, labelSpacing)
        val logoGap = rememberCollapsingDp(16.dp, 0.dp)
        val bannerGap = rememberCollapsingDp(bannerSpacing, 4.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .collapsingOffset {
                    // Expanded, this is headerSpacing - headerSpacing - (labelSpacing + 56dp);
                    // collapsed, it is 52dp - (4dp + logoSize) - labelSpacing. For example, with
                    // labelSpacing 10dp and logoSize 20dp, the row moves from -66dp to 18dp.
                    IntOffset(0, (headerHeight.value - logoOffset.value - labelOffset.value).roundToPx())
                }
                .padding(vertical = largeSpacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SponsorLabel(label)
            // The gap between label and logo shrinks from 16dp to 0dp.
            Spacer(LazySizeElement(LazySizeElement.Dimension.Width) { logoGap.value })
            SponsorLogo(imageSource, 40.dp)
        }
        Spacer(lazyHeight { bannerGap.value })
        // The banner is drawn only when a sponsor is present.
        sponsor?.also {
            SponsorBanner(
                it,
                onClick,
                LocalDimensions.current.headerSpacing,
                32.dp,
            )
        }
    }
}

@Composable
internal fun SponsorLogo(imageSource: ImageSource, size: Dp) {
    val collapseProgress = LocalCollapseProgress.current
    // The logo fades as the header collapses: a progress of 0.25 gives alpha 0.75.
    val logoAlpha = rememberDerivedState { 1f - collapseProgress.value }
    // The logo shrinks to 0.01dp, not to zero.
    val logoSize = rememberCollapsingDp(size, 0.01.dp)
    val placeholder = rememberKeyed(imageSource) { source -> ImagePlaceholder(source) }
    // Both branches apply the same animated size, fade, 4-unit rounded corners and crossfade; only
    // the image composable differs.
    when (imageSource) {
        is ImageSource.CompetitionImage -> {
            FallbackImage(
                imageSource.imageUrl,
                Modifier
                    .lazySize { logoSize.value }
                    .graphicsLayer { alpha = logoAlpha.value },
                transformation = ImageTransformation.RoundedCorners(4),
                placeholder = placeholder,
                crossfade = true,
            )
        }
        is ImageSource.TeamImage -> {
            TeamLogoImage(
                imageSource.imageUrl,
                Modifier
                    .lazySize { logoSize.value }
                    .graphicsLayer { alpha = logoAlpha.value },
                transformation = ImageTransformation.RoundedCorners(4),
                placeholder = placeholder,
                crossfade = true,
            )
        }
    }
}

@Composable
fun RowScope.SponsorLabel(text: String) {
    // The Box's extra bottom padding goes from 96dp to 48dp, and the text's goes from 96dp to
    // 24dp. Both sit on top of the fixed 48dp vertical padding.
    val bottomPadding = rememberCollapsingDp(largeSpacing.dp * 2, largeSpacing.dp)
    val textBottomPadding = rememberCollapsingDp(largeSpacing.dp * 2, 24.dp)
    Box(
        modifier = Modifier
            .padding(vertical = largeSpacing.dp)
            .padding(bottom = bottomPadding.value)
            .weight(1f),
        contentAlignment = Alignment.CenterStart,
    ) {
        val textModifier = Modifier
            .padding(bottom = textBottomPadding.value)
            .fillMaxWidth()
        // Kotlin's uppercase() does not depend on the device locale.
        val upperText = text.uppercase()
        val color = LocalAppColors.current.textPrimary
        val style = LocalAppTypography.current.headline
        AutoSizeText(
            upperText,
            style,
            textModifier,
            color,
            alignment = Alignment.CenterStart,
            singleLine = true,
            shrinkFactor = 0.995f,
        )
    }
}

@Composable
fun ThemedSponsorSection(
    title: String,
    imageSource: ImageSource,
    sponsor: Sponsor?,
    colors: SportsDataPageColors,
    showHomeBanner: Boolean?,
    showAwayBanner: Boolean?,
    onHomeBannerClick: () -> Unit,
    onAwayBannerClick: () -> Unit,
    onOfficialPartnersBannerClick: () -> Unit,
    onTimeMachineLogoClick: () -> Unit,
    borderThickness: State<Float>,
    logoWidth: Dp,
    modifier: Modifier = Modifier,
    collapsible: Boolean = true,
) {
    // Every rememberCollapsingDp and LocalCollapseProgress read in the sections below follows
    // borderThickness.
    CompositionLocalProvider(LocalCollapseProgress provides borderThickness) {
        // Extra space depends on which banners are shown.
        val bannerPadding = remember(showHomeBanner, showAwayBanner) {
            // If home is true and away is non-null, the result is 96dp. If home is false, or away
            // is null, it is 48dp. If home is null, it is 0dp.
            if (showHomeBanner != null) {
                if (showAwayBanner != null && showHomeBanner == true) largeSpacing.dp * 2 else largeSpacing.dp
            } else {
                0.dp
            }
        }
        // The banners start 6dp below the status bar.
        val topInset = LocalStatusBarPadding.current.height() + 6.dp
        SportsDataTheme(colors, modifier) {
            HeaderBanners(
                showHomeBanner,
                showAwayBanner,
                topInset,
                onHomeBannerClick,
                onAwayBannerClick,
                onOfficialPartnersBannerClick,
                collapsible,
            )
            // By position, bannerPadding fills both logoSize and labelSpacing, logoWidth fills
            // bannerSpacing, and onTimeMachineLogoClick becomes the banner's onClick.
            SponsorSection(
                title,
                imageSource,
                sponsor,
                bannerPadding,
                bannerPadding,
                onTimeMachineLogoClick,
                logoWidth,
            )
        }
    }
}
