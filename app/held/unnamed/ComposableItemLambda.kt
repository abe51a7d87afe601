/*
 * Renders one row of a lazy substitute list: it takes the entry at the given index and passes it
 * to EventItem, along with a stripe flag and a modifier built from the item scope.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableItemLambda(
    private val items: List<MatchTeamLineup.SubstituteEntry>
) : Function2<ModifierDecorator, Int, Unit> {

    @Composable
    override fun invoke(itemScope: ModifierDecorator, index: Int) {
        val item = items[index]
        // Odd indices (1, 3, 5…) are striped, so rows alternate, starting with an unstriped first
        // row.
        val isStripedBackground = index % 2 == 1
        val modifier: Modifier = Modifier.applyInsets(itemScope)
        EventItem(item = item, isStripedBackground = isStripedBackground, modifier = modifier)
    }
}
