/*
 * Builds the player bio section in Compose: a header, then a rounded card with two rows of
 * label/value cells. PlayerBioSection receives nullable player data and converts each value to a
 * string. It passes each string to PlayerProfileItem, which shows a dash when the value is missing
 * or blank. Row weights divide each row equally: thirds in the first row, halves in the second.
 * The spacing set on each Row sits between the cells.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import java.util.Locale

/**
 * One cell of a row: a value line, with an optional 20dp image before it, above a smaller title
 * line. Both lines are centred and kept to one line.
 */
@Composable
internal fun RowScope.PlayerProfileItem(
  weight: Float,
  title: String,
  value: String?,
  photoUrl: ImageUrl? = null,
) {
  // A missing or blank value is shown as a dash.
  val displayValue = remember(value) { value?.takeIf { it.isNotBlank() } ?: "-" }
  // fill = true makes the cell take its full weighted share even when its text is narrower.
  Column(
    modifier = Modifier
      .wrapContentHeight()
      .weight(weight, fill = true),
    verticalArrangement = Arrangement.spacedBy(5.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      modifier = Modifier.defaultMinSize(minHeight = 20.dp),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The image appears only when a URL is given; without one, the value text is the row's only
      // child.
      photoUrl?.let { url ->
        RemoteImage(
          imageUrl = url,
          modifier = Modifier.size(20.dp),
        )
      }
      TextSurface(
        text = displayValue,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyStrong,
        alignment = Alignment.Center,
        singleLine = true,
      )
    }
    TextSurface(
      text = title,
      color = AppTheme.colors.textSecondary,
      style = AppTheme.typography.caption,
      alignment = Alignment.Center,
      singleLine = true,
    )
  }
}

/**
 * Every argument may be null, and each null ends up as the "-" placeholder inside its cell.
 */
@Composable
internal fun PlayerBioSection(
  nationality: PlayerNationality?,
  shirtNumber: Int?,
  age: Int?,
  dateOfBirth: String?,
  position: PlayerPosition?,
) {
  // The header sits outside the card Column, so it is not clipped or given the card background.
  PlayerBioHeader()
  // Modifier order matters: the outer padding insets the card from the screen edges, clip and
  // background then paint the rounded card, and the inner 16dp/24dp padding keeps content away
  // from the card edges.
  Column(
    modifier = Modifier
      .padding(horizontal = AppTheme.dimensions.screenHorizontalPadding)
      .clip(RoundedCornerShape(AppTheme.dimensions.cardCornerRadius))
      .background(AppTheme.colors.cardBackground)
      .padding(horizontal = 16.dp, vertical = 24.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(32.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // Three cells of weight 0.3333 split the width left after two 12dp gaps into equal thirds.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Nationality supplies both the text and the flag image; if nationality is null, both are
      // null, so only the dash shows.
      PlayerProfileItem(
        weight = 0.3333F,
        title = stringResource(R.string.page_player_bio_nationality),
        value = nationality?.name,
        photoUrl = nationality?.flag,
      )
      PlayerProfileItem(
        weight = 0.3333F,
        title = stringResource(R.string.page_player_bio_shirtNumber),
        value = shirtNumber?.toString(),
      )
      PlayerProfileItem(
        weight = 0.3333F,
        title = stringResource(R.string.page_player_bio_age),
        value = age?.toString(),
      )
    }
    // Two cells of weight 0.5 share the width left after one 12dp gap equally.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The date of birth is shown as the raw string, with no formatting applied.
      PlayerProfileItem(
        weight = 0.5F,
        title = stringResource(R.string.page_player_bio_dateOfBirth),
        value = dateOfBirth,
      )
      // Each position maps to a string resource, and Unknown gets its own label instead of the
      // dash; only a null position falls back to "-".
      PlayerProfileItem(
        weight = 0.5F,
        title = stringResource(R.string.page_player_bio_position),
        value = position?.let { position ->
          when (position) {
            PlayerPosition.Unknown -> R.string.page_player_position_unknown
            PlayerPosition.Attacker -> R.string.page_player_position_attacker
            PlayerPosition.Defender -> R.string.page_player_position_defender
            PlayerPosition.GoalKeeper -> R.string.page_player_position_goalkeeper
            PlayerPosition.Midfielder -> R.string.page_player_position_midfielder
          }.let { res -> stringResource(res) }
        },
      )
    }
  }
}

/**
 * Shows the section title in upper case, followed by 16dp of space before the card.
 */
@Composable
internal fun PlayerBioHeader() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = AppTheme.dimensions.screenHorizontalPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Locale.ROOT keeps upper-casing independent of the device locale, so letters such as "i"
    // never become locale-specific forms.
    val text = stringResource(R.string.page_player_bio_header).uppercase(Locale.ROOT)
    TextCompose(
      text = text,
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.sectionHeader,
    )
    Spacer(modifier = Modifier.height(16.dp))
  }
}
