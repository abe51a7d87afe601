/*
 * Draws a full-width surface section that holds a title and a favourite toggle between two
 * primary-coloured dividers. The toggle reads a nullable flag. A null flag shows only the label
 * and ignores taps, true shows a filled star and false shows an outline star. Clicks go straight
 * to the caller's onClick, so the flag must be updated elsewhere before the star changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

@Composable
fun FavouriteSection(
    title: String,
    favouriteState: ValueProvider5<Boolean?>,
    onClick: () -> Unit
) {
    val colourScheme = LocalColorScheme.current
    Column(
        modifier = Modifier.background(colourScheme.surface).fillMaxWidth()
            .padding(
                horizontal = SectionSpacing.horizontal, vertical = 32.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = colourScheme.primary)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = title, style = dimen().title(), color = colourScheme.primary)
        Spacer(modifier = Modifier.height(24.dp))
        // The star is drawn as an extension on favouriteState, so it reads that provider's value
        // directly.
        favouriteState.FavouriteStar(onClick = onClick)
        Spacer(modifier = Modifier.height(32.dp))
        Divider(color = colourScheme.primary)
    }
}

@Composable
fun ValueProvider5<Boolean?>.FavouriteStar(
    onClick: () -> Unit
) {
    val extendedColors = LocalColorScheme.current
    // The border and clickable come before padding, so the outline and the touch area both wrap
    // the 12dp inset.
    Row(
        modifier = Modifier.border(
            width = 2.dp,
            color = extendedColors.primary,
            shape = RoundedCornerShape(4.dp)
        ).clickable(enabled = value != null, onClick = onClick)
            .padding(12.dp)
            .fillMaxWidth(.5f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill = false caps the label at the space left over, so a long string wraps
        // instead of pushing the star out of the row.
        Text(
            text = stringResource(R.string.page_competition_moreFromYourTeam_favourite),
            style = LocalTypography.current.bodyMedium,
            modifier = Modifier.weight(1f, fill = false),
            color = extendedColors.primary,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // While the flag is null the row shows only the label, and the clickable above is disabled
        // for that same state.
        value?.let { isFavourite ->
            Icon(
                painter = painterResource(id = if (isFavourite) R.drawable.ic_star_filled else R.drawable.ic_star),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = extendedColors.primary
            )
        }
    }
}
