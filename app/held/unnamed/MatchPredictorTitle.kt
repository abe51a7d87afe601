/*
 * Draws the match predictor section header: the localized title in upper case, full width on the
 * theme's header background, with medium horizontal padding, header text colour and the section
 * title style.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.sportsdata.ui.R

@Composable
fun MatchPredictorTitle() {
    val colorScheme = LocalColorScheme.current

    // Background comes before padding in the chain, so the colour also fills the padded area.
    val modifier = Modifier
        .background(colorScheme.headerBackground(), RectangleShape)
        .fillMaxWidth(1f)
        .padding(horizontal = LocalSpacing.current.medium)

    TextCompose(
        text = stringResource(R.string.page_match_predictor_title).uppercase(),
        modifier = modifier,
        color = LocalColorScheme.current.headerText(),
        style = LocalTypography.current.sectionTitle(),
    )
}
