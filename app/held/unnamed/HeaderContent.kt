/*
 * Renders a standings header section. A remembered subtitle joins the title's name with an
 * optional table name, and an image style is picked from the variant and live state. Both feed an
 * image card inside TableSection, followed by a team column header.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun HeaderContent(
  options: StandingsData,
  title: PlayerImageModel,
  variant: StandingsVariant,
  position: Int,
  colors: ScreenParams,
  enabled: Boolean,
  modifier: ModifierDecorator,
) {
  val conferenceName =
    remember(options.tableName) {
      // A blank table name yields no suffix, so name "A" with table "East" gives "A - East", but
      // with a blank table just "A".
      if (options.tableName.isNotBlank()) " - ${options.tableName}" else ""
    }
  val fullTitle =
    remember(conferenceName, title.name) {
      "${title.name}$conferenceName"
    }
  val imageModifier =
    remember(variant, options.isLive) {
      // Only a non-Team variant that is also live gets the Live image style; every other
      // combination gets Default.
      if (variant != StandingsVariant.Team && options.isLive) ImageModifier.Live
      else ImageModifier.Default
    }

  TableSection(

    content = {
      ImageCardContent(
        title = title,
        colors = colors,
        asset = options,
        subtitle = fullTitle,
        enabled = enabled,
        modifier = imageModifier,
      )
    },
    modifier = applyInsets(Modifier, modifier),
    isFirst = position == 0,
  )

  TeamColumnHeader(false)
}
