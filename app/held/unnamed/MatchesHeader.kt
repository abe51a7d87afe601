/*
 * Draws the matches header card: a themed background with an icon, an upper-case title, a count
 * sentence, an optional live-count banner and a see-all button stacked over it. MatchesHeaderState
 * supplies the count and live values. The count sentence is built through AnnotatedStringBuilder
 * once per count, and the see-all click is bundled with the analytics tracker and event into a
 * remembered SeeAllClick. The tracker comes from Koin unless the caller passes one.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornera.mobile.android.feature.editorial.ui.R
import org.koin.compose.koinInject
import java.util.Locale

@Composable
fun MatchesHeader(
    state: MatchesHeaderState,
    onSeeAllClick: () -> Unit,
    trackingEvent: AnalyticsTracker.Event,
    tracker: AnalyticsTracker = koinInject(),
) {
    // Destructuring depends on the state's component order: the first component is the match count
    // and the second is the live count.
    val (count, live) = state

    val resources = LocalContext.current.resources
    // Keyed on count only, so the resources captured when the text was first built are reused
    // until the count changes.
    val annotatedString = remember(count) {
        AnnotatedStringBuilder(resources)(count)
    }

    SportsPageSurface {
        // Padding is applied before clip, so the 8dp bottom gap sits outside the rounded 12dp
        // shape. The Box stacks the background and the column from the top-start corner.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .clip(RoundedCornerShape(12.dp)),
        ) {
            // Dark mode is read each time this composes to pick the background variant.
            HeaderBackground(ResourceHelper.isDarkModeEnabled())
            Column(
                modifier = Modifier
                    .padding(
                        start = 46.dp,
                        top = 64.dp,
                        end = 46.dp,
                        bottom = 36.dp,
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PaddedLabel(
                    R.drawable.ic_pitch,
                    size = PaddingSpec(
                        40.dp,
                        40.dp,
                    ),
                    tint = LocalColors.current.accent,
                )

                Spacer(modifier = Modifier.height(8.dp))

                TextHeadline1(
                    text = stringResource(R.string.generic_matches)
                        .uppercase(locale = Locale.ROOT),
                    style = AppTypography.fontStyleProvider.current.headline,
                    color = LocalColors.current.textPrimary,
                    fontSize = 52.sp,
                    lineHeight = 56.sp,
                )

                Spacer(modifier = Modifier.height(16.dp))

                AppTypography.Body(
                    text = annotatedString,
                    style = AppTypography.fontStyleProvider.current.body,
                    color = LocalColors.current.textPrimary,
                )

                // The banner appears only for a positive live count. Zero or a negative value
                // shows nothing and also drops the extra 8dp spacer.
                if (live > 0) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // For example, live = 3 gives the count, a space, the live label and an
                    // exclamation mark, all in upper case. Locale.ROOT keeps the casing
                    // independent of the device language.
                    val text = "$live ${stringResource(R.string.hardcoded_live)}!".uppercase(locale = Locale.ROOT)
                    // A leading right-to-left mark keeps the count and the label in order in RTL layouts
                    val liveText = if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
                        "\u200F$text"
                    } else {
                        text
                    }

                    showAppealBanner(
                        text = liveText,
                        backgroundColor = LocalColors.current.accent,
                        textStyle = AppTypography.fontStyleProvider.current.label,
                        textColor = 4,
                        maxLines = 25,
                        modifier = Modifier.fillMaxWidth(),
                        contentColor = LocalColors.current.accent,
                        textAlign = false,
                    )
                }

                // This spacer is always drawn, so the see-all button keeps 24dp from whichever
                // element comes before it.
                Spacer(modifier = Modifier.height(24.dp))

                SeeAllText(
                    font = AppTypography.fontStyleProvider.current.button,
                    text = stringResource(R.string.generic_seeAll).uppercase(locale = Locale.ROOT),
                    color = LocalColors.current.textPrimary,
                    borderColor = LocalColors.current.accent,
                    borderWidth = 2.dp,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(tracker, trackingEvent, onSeeAllClick) {
                        SeeAllClick(
                            tracker = tracker,
                            event = trackingEvent,
                            onSeeAll = onSeeAllClick
                        )
                    },
                )
            }
        }
    }
}
