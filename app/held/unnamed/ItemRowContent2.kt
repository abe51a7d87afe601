/*
 * Renders the stat row for one lazy-list index: it takes the stat at that index and passes the
 * team A values as the home side and the team B values as the away side.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Lazy list item content: one stat comparison row per index
class ItemRowContent2(list: ImmutableList<SingleStatData>) : Function4<ModifierDecorator, Int, Composer?, Int, Unit> {

  @JvmField
  val list: List<SingleStatData> = list

  @Composable
  override operator fun invoke(modifier: ModifierDecorator, index: Int, composer: Composer?, changed: Int) {
    // The index must be within the list's bounds, because get throws for any index outside them.
    list.get(index).let{ statData ->
      MatchStats.StatComparisonRow(
          home = statData.teamAProgress,
          away = statData.teamBProgress,
          statName = statData.type,
          homeBoldText = statData.teamABoldText,
          homeSmallText = statData.teamASmallText,
          awayBoldText = statData.teamBBoldText,
          awaySmallText = statData.teamBSmallText,
          modifier = Modifier.applyInsets(modifier),
        )
    }
  }
}
