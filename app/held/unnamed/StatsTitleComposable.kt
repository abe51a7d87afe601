/*
 * Draws the match stats heading: uppercased title text on the theme background, then a SpacerBox
 * with the same background whose modifier is built from the bare Modifier with 6 and 1.0f.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R

internal val StatsTitleComposable: @Composable () -> Unit = {
    androidx.compose.foundation.layout.g.g(
        androidx.compose.foundation.layout.i.d(
            Modifier
                .background(
                    color = FuzeTheme.colorScheme.backgroundColor(),
                    shape = RectangleShape
                ),
            1.0f
        ),
        FuzeTheme.dimensions.spaceNormal,
        18
    )
        .run {
            // run makes the modifier built above the receiver of this block, so modifier = this
            // hands it to the text; uppercase() gives the same result whatever the device locale.
            LinkStyledText(
                text = stringResource(R.string.page_match_stats_title).uppercase(),
                style = FuzeTheme.typography.titleStyle(),
                modifier = this,
                color = FuzeTheme.colorScheme.textColor()
            )
        }


    SpacerBox(
        modifier = androidx.compose.foundation.layout.i.d(
            androidx.compose.foundation.layout.i.e(Modifier, 6),
            1.0f
        )
            .background(
                color = FuzeTheme.colorScheme.backgroundColor(),
                shape = RectangleShape
            )
    )
}
